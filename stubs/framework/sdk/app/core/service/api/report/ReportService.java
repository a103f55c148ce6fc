package framework.sdk.app.core.service.api.report;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import recommend.ReportEventEntry;
import recommend.ReportEventReqList;
import recommend.ReportEventRespEntry;
import recommend.ReportEventRespList;

import java.util.ArrayList;

/*
 * Stand-in for the report service and its server, which can't be had here. The request travels
 * as bytes to an in-process server that decodes it and answers per entry: command 6004 accepts an
 * event entry with an item id and an event type (retCode 0) and rejects any other (retCode 1);
 * another command answers retCode -2 (not served). The answer travels back as bytes into the
 * caller's response template.
 */
public class ReportService {
    public void sendReport(int cmd, TarsStructBase request, TarsStructBase response, int flags, ReportListener listener, long timeoutMs) {
        if (cmd != 6004) {
            listener.onFinish(cmd, 0, -2, 0, null);
            return;
        }
        byte[] answer = serve(request.toByteArray());
        response.readFrom(new TarsInputStream(answer));
        listener.onFinish(cmd, 0, 0, 0, response);
    }

    static byte[] serve(byte[] requestBytes) {
        ReportEventReqList request = new ReportEventReqList();
        request.readFrom(new TarsInputStream(requestBytes));
        ReportEventRespList answer = new ReportEventRespList();
        answer.entries = new ArrayList<>();
        for (ReportEventEntry entry : request.entries) {
            ReportEventRespEntry result = new ReportEventRespEntry();
            result.retCode = entry.itemId != null && !entry.itemId.isEmpty() && entry.eventType > 0 ? 0 : 1;
            answer.entries.add(result);
        }
        return answer.toByteArray();
    }
}
