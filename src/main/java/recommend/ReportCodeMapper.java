/*
 * Folds a return code, a data return code and the received struct into one report result code.
 */
package recommend;

import com.qq.tars.protocol.tars.TarsStructBase;

/**
 * @Desc 将返回码和响应映射为上报结果码
 */
public class ReportCodeMapper {
    public TarsStructBase response;

    public ReportCodeMapper(int service, TarsStructBase response) {
        this.response = response;
    }

    public int mapResponseCode(int ret, int retCode, int dataRetCode, TarsStructBase received) {
        // Success needs both codes at zero and a non-null struct of exactly the template's class;
        // any other case falls into the mapping below.
        if (retCode != 0 || dataRetCode != 0 || received == null || !received.getClass().equals(this.response.getClass())) {
            if (retCode != 0) {
                // Java's remainder keeps the sign, so -204 gives -4 and maps to -4, while 105
                // gives 5 and falls to -2.
                switch (retCode % 100) {
                    case -6:
                    case -3:
                    case -2:
                        return -1;
                    case -5:
                    case -1:
                    default:
                        return -2;
                    case -4:
                        return -4;
                }
            } else {
                return -3;
            }
        } else {
            return 0;
        }
    }
}
