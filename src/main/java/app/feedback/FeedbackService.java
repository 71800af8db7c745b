/*
 * Sends a reader's feedback about a book chapter to the store server as a JSON POST and returns
 * the data field of the reply. submit builds the URL, writes the five fields into a UTF-8 JSON
 * body, and signs the built request with the current account's token through signRequest. It then
 * adds the content type, executes the request, and parses the reply with Gson into a BaseResponse
 * whose data is a String. Any failure, checked or not, leaves submit unchecked through
 * sneakyThrow.
 */
package app.feedback;

import com.evlerio.reader.common.webservices.WebSession;
import com.evlerio.reader.domain.store.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import account.AccountManager2;
import app.net.request.CommonRequest;
import app.net.request.StoreServerConfig;
import app.net.client.Request;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

import org.json.JSONObject;

public final class FeedbackService extends CommonRequest {

  public FeedbackService(WebSession webSession) {
    super(webSession);
    Intrinsics.checkNotNullParameter(webSession, "webSession");
  }


  /**
   * Called by submit after the request is built; the token is read from the current account on
   * every call, so each submit uses whatever account is active at that moment.
   */
  @Override
  public void signRequest(Request request) throws Exception {
    appendHeader(request, "Authorization", AccountManager2.getInstance().
    getAccount().getToken2());
  }

  public final String submit(final String bookId, final String bookName, final String chapterIndex, final String question, final String email) {
    try {
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      Intrinsics.checkNotNullParameter(bookName, "bookName");
      Intrinsics.checkNotNullParameter(chapterIndex, "chapterIndex");
      Intrinsics.checkNotNullParameter(question, "question");
      Intrinsics.checkNotNullParameter(email, "email");
      // The path is appended to the store host (the override when set), and the common query params are added before the
      // request is built.
      String url = appendCommonParams(this.resolveUrl(true, StoreServerConfig.getInstance().resolveHost() + "/user/feedBack/submit"));
      // These keys form the JSON body the server receives; chapterIndex is sent as the string it
      // was passed as, not as a number.
      JSONObject object = new JSONObject();
      object.put("bookId", bookId);
      object.put("bookName", bookName);
      object.put("chapterIndex", chapterIndex);
      object.put("question", question);
      object.put("email", email);
      Request.RequestBuilder requestBuilder = new Request.RequestBuilder();
      requestBuilder.setUrl(url);
      requestBuilder.setMethod("POST");
      String json = object.toString();
      Intrinsics.checkNotNullExpressionValue(json, "jsonObj.toString()");
      // The body is encoded as UTF-8 explicitly, so non-ASCII book names or questions do not
      // depend on the platform default charset.
      byte[] bytes = json.getBytes(Charsets.UTF_8);
      requestBuilder.setBody(bytes);
      Request request = requestBuilder.build();
      // Headers are added after build(), so signRequest and appendHeader act on the built Request,
      // not on the builder.
      signRequest(request);
      appendHeader(request, "Content-Type", "application/json");
      String response = this.readString(executeRequest(request), "UTF-8");
      // The TypeToken subclass keeps the String type argument, which would otherwise be
      // erased at runtime.
      Type type = new FeedbackResponseType().getType();
      Gson gson = new Gson();
      BaseResponse item = gson.fromJson(response, type);

      // An empty reply makes Gson return null, so getData() throws; a null data field fails the
      // not-null check instead. Either way the throwable reaches the catch below.
      Object data = item.getData();
      Intrinsics.checkNotNullExpressionValue(data, "item.data");
      return (String) data;
    } catch (Throwable throwable) {
      // sneakyThrow always throws itself; writing throw lets the method end here without a return
      // value.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // T is inferred as RuntimeException at the call site, and the generic cast does no runtime
    // check, so the original throwable propagates unchanged even when it is a checked exception.
    throw (T) throwable;
  }


  private class FeedbackResponseType extends TypeToken<BaseResponse<String>> {
  }
}
