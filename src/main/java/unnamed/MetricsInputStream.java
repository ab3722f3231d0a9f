/*
 * Wraps another InputStream and reports how it is consumed into a NetworkMetric: the time of the
 * first read or skip, the running byte count, and the end time. Each read or skip forwards to the
 * delegate, then updates the startTime, bytesRead and endTime fields, which use -1 to mean not yet
 * known. Reaching end of stream completes the metric, and close completes it as well. Any
 * IOException from the delegate is passed with the timer and metric to
 * ListToStringHelper.logError, then rethrown unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MetricsInputStream extends InputStream {
    public final InputStream delegate;
    public final NetworkMetric metric;
    public final MetricsTimer timer;
    /**
     * Starts from the builder's start time, and stays -1 until the first read or skip if the
     * builder had none.
     */
    public long startTime;
    /**
     * Set at end of stream or at close, whichever comes first; the -1 checks keep that first
     * value.
     */
    public long endTime = -1;
    /**
     * Stays -1 until the first read or skip, so a stream closed unread never reports a byte count.
     */
    public long bytesRead = -1;

    public MetricsInputStream(InputStream inputStream, NetworkMetric networkMetric, MetricsTimer metricsTimer) {
        this.timer = metricsTimer;
        this.delegate = inputStream;
        this.metric = networkMetric;
        this.startTime = networkMetric.builder.getStartTime();
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        try {
            return this.delegate.available();
        } catch (IOException e) {
            ListToStringHelper.logError(this.timer, this.metric, this.metric);
            throw e;
        }
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        NetworkMetric networkMetric = this.metric;
        MetricsTimer metricsTimer = this.timer;
        // The time is taken before the delegate closes, so a stream that never reached end of
        // stream records its close time as the end.
        long now = metricsTimer.now();
        if (this.endTime == -1) {
            this.endTime = now;
        }
        try {
            this.delegate.close();
            long readCount = this.bytesRead;
            // A count of -1 is not copied, which leaves the metric's byte count unset for a stream
            // that was never read.
            if (readCount != -1) {
                networkMetric.setBytesRead(readCount);
            }
            long start = this.startTime;
            // Writes the start found by the first read back to the builder, since the builder may
            // have had none when the stream was built.
            if (start != -1) {
                networkMetric.builder.setStartTime(start);
            }
            networkMetric.setEndTime(this.endTime);
            networkMetric.complete();
        } catch (IOException e) {
            ListToStringHelper.logError(metricsTimer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        // mark and markSupported only forward to the delegate; they declare no IOException, so
        // they log nothing.
        this.delegate.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.delegate.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        NetworkMetric networkMetric = this.metric;
        MetricsTimer metricsTimer = this.timer;
        try {
            int read = this.delegate.read();
            long now = metricsTimer.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            // End of stream is handled once: the first -1 records the end time and completes the
            // metric, and later -1 reads change nothing.
            if (read == -1 && this.endTime == -1) {
                this.endTime = now;
                networkMetric.setEndTime(now);
                networkMetric.complete();
            } else if (read != -1) {
                // A single-byte read adds 1, and the -1 sentinel counts as 0, so the first byte
                // gives a total of 1.
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + 1;
                this.bytesRead = total;
                networkMetric.setBytesRead(total);
            }
            return read;
        } catch (IOException e) {
            ListToStringHelper.logError(metricsTimer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final void reset() throws IOException {
        try {
            this.delegate.reset();
        } catch (IOException e) {
            ListToStringHelper.logError(this.timer, this.metric, this.metric);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final long skip(long count) throws IOException {
        NetworkMetric networkMetric = this.metric;
        MetricsTimer metricsTimer = this.timer;
        try {
            // Skipped bytes count toward bytesRead like read ones, so with 100 bytes read a skip
            // of 50 makes the total 150. Unlike read, this path never completes the metric.
            long skip = this.delegate.skip(count);
            long now = metricsTimer.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (skip == -1 && this.endTime == -1) {
                this.endTime = now;
                networkMetric.setEndTime(now);
            } else {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + skip;
                this.bytesRead = total;
                networkMetric.setBytesRead(total);
            }
            return skip;
        } catch (IOException e) {
            ListToStringHelper.logError(metricsTimer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        NetworkMetric networkMetric = this.metric;
        MetricsTimer metricsTimer = this.timer;
        try {
            int read = this.delegate.read(buffer, offset, length);
            long now = metricsTimer.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (read == -1 && this.endTime == -1) {
                this.endTime = now;
                networkMetric.setEndTime(now);
                networkMetric.complete();
            } else if (read != -1) {
                // Adds the chunk size to the running total: with nothing read yet, a 512-byte read
                // gives 512 and a following 100-byte read gives 612, while a read of 0 still turns
                // the -1 into 0.
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + read;
                this.bytesRead = total;
                networkMetric.setBytesRead(total);
            }
            return read;
        } catch (IOException e) {
            ListToStringHelper.logError(metricsTimer, networkMetric, networkMetric);
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        NetworkMetric networkMetric = this.metric;
        MetricsTimer metricsTimer = this.timer;
        try {
            // Same bookkeeping as the three-argument read, for reads that fill the buffer from its
            // start.
            int read = this.delegate.read(buffer);
            long now = metricsTimer.now();
            if (this.startTime == -1) {
                this.startTime = now;
            }
            if (read == -1 && this.endTime == -1) {
                this.endTime = now;
                networkMetric.setEndTime(now);
                networkMetric.complete();
            } else if (read != -1) {
                long total = (this.bytesRead == -1 ? 0 : this.bytesRead) + read;
                this.bytesRead = total;
                networkMetric.setBytesRead(total);
            }
            return read;
        } catch (IOException e) {
            ListToStringHelper.logError(metricsTimer, networkMetric, networkMetric);
            throw e;
        }
    }
}
