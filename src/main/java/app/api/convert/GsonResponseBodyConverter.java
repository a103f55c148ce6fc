/*
 * Turns a response body into the target type, accepting only text that parses as a JSON object.
 */
package app.api.convert;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 将json转为 javabean
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

    public final TypeAdapter<T> typeAdapter;

    public GsonResponseBodyConverter(TypeAdapter<T> typeAdapter){
        this.typeAdapter = typeAdapter;
    }


    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        try {
            // 先校验是否为 JSON 对象
            JSONObject jsonObject = new JSONObject(response);
            return typeAdapter.fromJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new DataParseException("解析数据失败");
        } finally {
            value.close();
        }

    }
}
