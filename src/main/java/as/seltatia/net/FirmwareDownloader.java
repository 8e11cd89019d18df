/*
 * Reads a JSON manifest over HTTP. When it lists a firmware version above the given one, it
 * produces a local copy of that file whose MD5 matches the manifest. downloadIfNewer parses url,
 * version, name and an optional md5. It reuses an existing file with a matching hash; otherwise it
 * downloads into the test directory, hashing as it writes. On success it puts the path in
 * filePath[0]. Results: 1 file ready, -10 not newer, -3 manifest request or parse failed, -2
 * download failed or hash mismatch, -1 non-200 status. toHex renders digests as lowercase hex for
 * comparison.
 */
package as.seltatia.net;

import android.content.Context;
import android.os.Build;

import app.baselibray.util.ExternalStorage;
import app.baselibray.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class FirmwareDownloader {

	/**
	 * Reassigned by getInstance before each hashing pass, so no digest state carries over from an
	 * earlier file.
	 */
	private MessageDigest md5Digest;
	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4',
			'5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	private Context context;
	public FirmwareDownloader(Context context) {
		this.context = context;
	}

	/**
	 * filePath must have at least one slot; index 0 receives the absolute path only when 1 is
	 * returned.
	 */
	public int downloadIfNewer(String strUrl, int firmVersion,
			String[] filePath, boolean isDownload) {
		int result = -1;

		String url = "";
		String name = "";
		int version = -1;
		String md5data = "";
		// The timestamp suffix makes each request URL distinct, and the same value is appended to
		// the file download URL.
		long temp = System.currentTimeMillis();
		HttpGet get = new HttpGet(strUrl + "?t=" + temp);
		HttpClient client = new DefaultHttpClient();

		try {
			HttpResponse response = client.execute(get);
			if (response.getStatusLine().getStatusCode() == 200) {

				HttpEntity entity = response.getEntity();
				String strResult = EntityUtils.toString(entity);
				JSONObject jsonObj = new JSONObject(strResult);
				url = jsonObj.getString("url");
				version = jsonObj.getInt("version");
				name = jsonObj.getString("name");
				// When md5 is absent or JSON null, md5data stays empty and no 32-character digest
				// can equal it, so such a manifest ends in -2.
				if (!jsonObj.isNull("md5")) {
					md5data = jsonObj.getString("md5");
				}
				// Set only after url, version and name all parse; a missing field throws and the
				// catch turns the result into -3.
				result = 0;

				Logger.verbose("test", "strResult:" + strResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = -3;
		}

		Logger.verbose("test", "version:" + version + " md5data:" + md5data
				+ " " + url);
		if (result == 0) {
			// An equal version also counts as not newer, e.g. manifest 12 against firmVersion 12
			// gives -10.
			if (version <= firmVersion) {
				result = -10;
			} else {
				if (version > firmVersion) {
					File file = new File(
							ExternalStorage.getTestDirectory(context),
							name);
					// A previous file whose hash matches is returned without a download; a
					// mismatching one is deleted and fetched again.
					if (file.exists()) {
						try {
							md5Digest = MessageDigest.getInstance("MD5");
							FileInputStream fis = new FileInputStream(file);
							int bytesRead;
							byte[] buffer = new byte[1024];

							while ((bytesRead = fis.read(buffer, 0, 1024)) != -1) {
								md5Digest.update(buffer, 0, bytesRead);

							}
							fis.close();

							final String md5 = toHex(md5Digest.digest());
							Logger.verbose("logdel", "md5111::::" + md5
									+ " md5data:" + md5data);
							if (md5data.equals(md5)) {
								// Returning here skips the download block below.
								filePath[0] = file.getAbsolutePath();
								return 1;
							} else {
								file.delete();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					try {
						URL myURL = new URL(url + "?t=" + temp);
						URLConnection conn = myURL.openConnection();
						conn.setRequestProperty(
								"User-Agent",
								"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
						conn.setRequestProperty("Accept-Encoding", "identity");
						if (Build.VERSION.SDK != null
								&& Build.VERSION.SDK_INT > 13) {
						}
						conn.connect();
						// 获取文件大小
						int length = conn.getContentLength();
						System.out.println("长度 :" + length);
						InputStream is = conn.getInputStream();
						// 创建字节流
						byte[] bs = new byte[1024];

						int len;
						// Writes to the same file, named by the manifest's name field, replacing
						// whatever was there.
						OutputStream os = new FileOutputStream(file);

						md5Digest = MessageDigest.getInstance("MD5");
						// 写数据
						while ((len = is.read(bs)) != -1) {
							os.write(bs, 0, len);
							// Hashing while writing avoids reading the file a second time to
							// verify it.
							md5Digest.update(bs, 0, len);
						}
						// 关闭流
						os.close();
						is.close();

						String md5 = toHex(md5Digest.digest());
						if (md5data.equals(md5)) {
							filePath[0] = file.getAbsolutePath();
							result = 1;
						} else {
							// The mismatching file stays on disk; the next call hashes it again,
							// deletes it and downloads once more.
							result = -2;
						}
						Logger.verbose("logdel", "下载md5::::" + md5 + " md5data:"
								+ md5data);
					} catch (Exception e) {
						e.printStackTrace();
						result = -2;
					}
				}
			}
		}

		return result;
	}

	public static String toHex(byte[] aBytes) {
		StringBuilder buf = new StringBuilder(2 * aBytes.length);
		for (int i = 0; i < aBytes.length; i++) {
			// High nibble first, masked before shifting, so a negative byte such as 0xA5 gives 'a'
			// then '5'.
			buf.append(HEX_DIGITS[(0xf0 & aBytes[i]) >>> 4]);
			buf.append(HEX_DIGITS[0xf & aBytes[i]]);
		}
		return buf.toString();
	}
}
