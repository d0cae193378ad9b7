/*
 * Uploads one local file as a multipart HTTP request from a B4A app. Results are reported through
 * B4A events. Initialize must be called first, because it stores the BA and the event prefix that
 * every callback uses. StartUpload fills in defaults and launches an AsyncTask with six positional
 * parameters: method, content type, file path, server URL, field name and tag. The background work
 * writes the body and reads the reply. It posts either a "_onfileuploaded" event with the response
 * text or an "_onerror" event to the main looper, and each event carries the caller's tag.
 */
package com.lorbetro.uploadfile;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

@BA.Author("Sample Author")
@BA.ShortName("PNUploadFile")
@BA.Version(1.0f)
public class PNUploadFile {
    public static String ABOUT="نسخه 1.0 \n توسعه دهنده: نویسنده نمونه \n @SampleDeveloper";

    /**
     * Holds only the most recently started task; each StartUpload overwrites it.
     */
    private UploadFileAsync mTask;
    private BA ba;
    private String ev;

    public void Initialize(final BA ba,String EVvent) {
        this.ba = ba;
        // Stored lower-cased and trimmed, so " Up " raises "up_onfileuploaded" and "up_onerror".
        ev = EVvent.toLowerCase().trim();
    }
    public void StartUpload(String method,String contenttype,String URLFile,String URLServer,String keyValue,Object Tag)
    {
        // A null or blank method becomes POST, and a blank content type becomes
        // multipart/form-data. Non-blank values are passed through untrimmed.
        String requestMethod = method == null || method.trim().isEmpty()?"POST":method;
        String type = contenttype == null || contenttype.trim().isEmpty()?"multipart/form-data":contenttype;

        mTask = new UploadFileAsync();
        // Argument order is fixed: doInBackground reads them as params[0] to params[5].
        mTask.execute(requestMethod,type,URLFile,URLServer,keyValue,Tag);
    }
    public void CancellAll(){
        if(mTask != null)
        {
            // cancel(true) requests interruption of the latest task only; earlier uploads have no
            // reference kept here.
            mTask.cancel(true);
        }
    }

    private class UploadFileAsync extends AsyncTask<Object, Void,String> {
        @Override
        protected void onPreExecute() {

        }
        @Override
        protected void onProgressUpdate(Void... values) {

        }
        @Override
        protected void onPostExecute(String string) {

        }
        @Override
        protected String doInBackground(final Object... params) {
            try{
                String result = "";
                // Concatenation with "" turns the path into text, so a null argument becomes the
                // string "null", which fails the isFile check below.
                String sourceFile = "" + params[2];
                File file = new File(sourceFile);
                if (file.isFile()) {
                    try {

                        String upLoadServerUri = "" + params[3];
                        FileInputStream fileInputStream = new FileInputStream(sourceFile);
                        HttpURLConnection conn = (HttpURLConnection)new URL(upLoadServerUri).openConnection();

                        conn.setDoInput(true);
                        conn.setDoOutput(true);
                        conn.setUseCaches(false);
                        conn.setRequestMethod(""+params[0]);
                        conn.setRequestProperty("Connection", "Keep-Alive");
                        conn.setRequestProperty("ENCTYPE",""+params[1]);
                        // The boundary declared here must match the "--*****" delimiters written
                        // into the body below.
                        conn.setRequestProperty("Content-Type", params[1] + ";boundary=" + "*****");
                        // Sends the file path as a request header whose name is the caller's key
                        // value.
                        conn.setRequestProperty(""+params[4], sourceFile);
                        DataOutputStream dataOutputStream = new DataOutputStream(conn.getOutputStream());
                        dataOutputStream.writeBytes("--" + "*****" + "\r\n");
                        // The part is named by the key value, and its filename is the full local
                        // path, not just the file name.
                        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\""+ params[4] + "\"" + ";filename=\"" + sourceFile + "\"" + "\r\n");
                        dataOutputStream.writeBytes("\r\n");

                        // copy the file in chunks of at most 1 MB, sized by the bytes still available
                        int bufferSize = Math.min(fileInputStream.available(), 1024*1024);
                        byte[] buf = new byte[bufferSize];
                        // When available() reaches 0, the buffer length is 0 and read returns 0,
                        // which ends the loop. An empty file therefore writes no content bytes at
                        // all.
                        int bytesRead = fileInputStream.read(buf, 0, bufferSize);
                        while (bytesRead > 0) {
                            dataOutputStream.write(buf, 0, bufferSize);
                            bufferSize = Math.min(fileInputStream.available(), 1024*1024);
                            bytesRead = fileInputStream.read(buf, 0, bufferSize);
                        }
                        dataOutputStream.writeBytes("\r\n");

                        dataOutputStream.writeBytes("--" + "*****" + "--" + "\r\n");

                        // Reading the response code completes the request. Only HTTP 200 counts as
                        // success.
                        int serverResponseCode = conn.getResponseCode();

                        if(serverResponseCode == HttpURLConnection.HTTP_OK){
                            InputStream inputStream = conn.getInputStream();
                            InputStreamReader isr = new InputStreamReader(inputStream, "UTF-8");
                            BufferedReader br = new BufferedReader(isr);
                            String line ;
                            // readLine strips line endings, so a multi-line body is joined with no
                            // separators.
                            while((line = br.readLine()) != null){
                                result += line;
                            }
                            final String res = result;
                            // A Handler on the main looper makes the B4A event fire on the UI
                            // thread instead of the AsyncTask worker. The event carries the
                            // response text and the caller's tag.
                            new Handler(BA.applicationContext.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ba.raiseEvent(null, ev+"_onfileuploaded", res,params[5]);
                                    } catch (Exception ignored) {

                                    }
                                }
                            });
                        }
                        else
                        {
                            // Any code other than 200 reports the same fixed text through the
                            // error event; the actual status is not passed on.
                            new Handler(BA.applicationContext.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ba.raiseEvent(null, ev+"_onerror", "404 Not Found",params[5]);
                                    } catch (Exception ignored) {

                                    }
                                }
                            });
                        }
                        fileInputStream.close();
                        dataOutputStream.flush();
                        dataOutputStream.close();
                    } catch (final Exception e) {
                        // Failures while connecting, writing or reading send the full stack trace
                        // text to the error event and also log it.
                        new Handler(BA.applicationContext.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ba.raiseEvent(null, ev+"_onerror", Log.getStackTraceString(e),params[5]);
                                } catch (Exception ignored) {

                                }
                            }
                        });
                        BA.LogError("PNUploadFile - ERROR02: " + Log.getStackTraceString(e));
                        e.printStackTrace();
                    }
                } else{
                    // Taken when the path is missing or names a directory. The error event gets a
                    // fixed message and no request is made.
                    new Handler(BA.applicationContext.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ba.raiseEvent(null, ev + "_onerror", "مسیر فایل اشتباه است", params[5]);
                            } catch (Exception ignored) {

                            }
                        }
                    });
                    BA.LogError("PNUploadFile" + "-" +"ERROR01:" +"  " + "مسیر فایل اشتباه است!");
                }
            }
            catch (final Exception ex){
                // Catches failures outside the inner try and reports them the same way as the
                // inner catch, with the stack trace sent to the error event.
                new Handler(BA.applicationContext.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ba.raiseEvent(null, ev+"_onerror", Log.getStackTraceString(ex),params[5]);
                        } catch (Exception ignored) {

                        }
                    }
                });
                BA.Log("error: "+Log.getStackTraceString(ex));
                ex.printStackTrace();
            }
            // The returned text reaches only onPostExecute, which is empty; outcomes are delivered
            // solely through the posted events.
            return "Executed";
        }
    }
}
