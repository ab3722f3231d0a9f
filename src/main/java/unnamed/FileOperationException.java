package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * An IOException for a failed file operation. The message can name the file, another file involved and a reason.
 */
public class FileOperationException extends IOException {

    /**
     * Builds the message from the source file, the optional destination and the optional reason.
     */
    public FileOperationException(File source, File dest, String reason) {
        super(buildMessage(source, dest, reason));
    }

    private static String buildMessage(File source, File dest, String reason) {
        // A null source throws NullPointerException; a null dest or reason is left out.
        source.getClass();

        // For example a.txt, b.txt and "denied" give "a.txt -> b.txt: denied"; with no dest,
        // "a.txt: denied".
        StringBuilder builder = new StringBuilder(source.toString());
        if (dest != null) {
            builder.append(" -> ").append(dest);
        }

        if (reason != null) {
            builder.append(": ").append(reason);
        }

        return builder.toString();
    }

    public FileOperationException() {
    }

    public FileOperationException(String message) {
        super(message);
    }

    public FileOperationException(Throwable cause) {
        super(cause);
    }
}
