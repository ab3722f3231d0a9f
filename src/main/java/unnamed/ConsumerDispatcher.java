/*
 * Consumer whose action is chosen by an opcode fixed at construction. Only opcode 21 does
 * anything: it sets a LoadErrorListener's state to 1, and every other opcode ignores the argument.
 */
package unnamed;

import java.io.IOException;

public final class ConsumerDispatcher implements Consumer, Consumer2 {
    public final int opcode;

    /**
     * Ignores every argument and always selects opcode 21.
     */
    public ConsumerDispatcher(EventTimeData eventTime, LoadEventData loadEvent, MediaLoadDetails mediaLoad, IOException error, boolean flag) {
        this.opcode = 21;
    }

    public ConsumerDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.opcode) {
            case 21:
                ((LoadErrorListener) obj).state = 1;
                return;
            default:
                return;
        }
    }
}
