/*
 * Runs one of two heartbeat jobs, each holding a lock on the shared HeartbeatController so that a
 * store and a drain never interleave. Any mode other than 0 records the current time and user
 * agent in storage. Mode 0 reads every stored entry, empties the storage, and returns the entries
 * as gzip-compressed, Base64-encoded JSON text.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable{
	public final int mode;
	public final HeartbeatController source;
	
	public HeartbeatCallable(final HeartbeatController source, final int mode) {
		this.mode = mode;
		this.source = source;
	}
	
	@Override
	public final Object call() throws IOException, JSONException {
		switch (mode) {
			default: {
				// The lock is on the controller object itself, so any other code synchronizing on
				// that controller waits until this job finishes.
				synchronized (this.source) {
					((HeartbeatStorage)this.source.storageProvider.get()).storeHeartbeat(System.currentTimeMillis(), ((UserAgentSource)this.source.userAgentProvider.get()).getUserAgent());
					return null;
				}
			}
			case 0: {
				synchronized (this.source) {
					final HeartbeatStorage storage = (HeartbeatStorage)this.source.storageProvider.get();
					final ArrayList entries = storage.getAllHeartbeats();
					// Storage is emptied before the JSON is built, so the returned string is the
					// only remaining copy of these entries.
					storage.deleteAll();
					final JSONArray values = new JSONArray();
					for (int i = 0; i < entries.size(); ++i) {
						final HeartbeatEntry heartbeatEntry = (HeartbeatEntry)entries.get(i);
						final JSONObject jsonObject = new JSONObject();
						jsonObject.put("agent", (Object)heartbeatEntry.userAgent);
						jsonObject.put("dates", (Object)new JSONArray(heartbeatEntry.usedDates));
						values.put((Object)jsonObject);
					}
					final JSONObject jsonObject2 = new JSONObject();
					jsonObject2.put("heartbeats", (Object)values);
					jsonObject2.put("version", (Object)"2");
					final ByteArrayOutputStream os = new ByteArrayOutputStream();
					// 11 = URL_SAFE | NO_WRAP | NO_PADDING
					try (final Base64OutputStream base64OutputStream = new Base64OutputStream((OutputStream)os, 11);
						 final OutputStream gzipOutputStream = new GZIPOutputStream((OutputStream)base64OutputStream)) {
						// Bytes pass from the JSON text through gzip and Base64 into os; closing
						// the resources writes gzip's trailer through to os before os is read.
						gzipOutputStream.write(jsonObject2.toString().getBytes("UTF-8"));
					}
					// Base64 output is ASCII, so reading it as UTF-8 gives the encoded text
					// unchanged.
					return os.toString("UTF-8");
				}
			}
		}
	}
}
