// Stand-in for Alibaba Cloud's OSS Android SDK client (com.alibaba.sdk.android.oss). The SDK is served,
// but the app writes the cloud's address into its calls; this stand-in stores each object with the
// server stand-in instead: it POSTs the bytes to RequestUrl.serverHost() + "/upload/<objectKey>".
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.seldavan.util.RequestUrl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OSSClient {

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) { }

    /** Blocks until the server stand-in has answered; a non-2xx answer throws ServiceException. */
    public void putObject(PutObjectRequest request) throws ClientException, ServiceException {
        int status;
        String body;
        try {
            byte[] data = request.getUploadData() != null ? request.getUploadData() : Files.readAllBytes(Paths.get(request.getUploadFilePath()));
            StringBuilder key = new StringBuilder();
            for (String part : request.getObjectKey().split("/", -1)) key.append(key.length() > 0 ? "/" : "").append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
            HttpURLConnection conn = (HttpURLConnection) new URL(RequestUrl.serverHost() + "/upload/" + key).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(data);
            }
            status = conn.getResponseCode();
            InputStream in = status / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            if (in != null) try (InputStream s = in) {
                byte[] buf = new byte[4096];
                for (int n; (n = s.read(buf)) > 0; ) text.write(buf, 0, n);
            }
            body = text.toString("UTF-8");
        } catch (IOException | RuntimeException e) {
            throw new ClientException(e);
        }
        if (status / 100 != 2) throw new ServiceException(status, body);
    }
}
