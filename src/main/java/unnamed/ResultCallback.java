/*
 * Forwards a result, cast to yads.af, together with the stored target and tag to yads.kb0. Mode 0
 * calls kb0.a, and any other mode calls kb0.b.
 */
package unnamed;

public final class ResultCallback implements yads.nf1 {
        public final int mode;
        public final yads.ye target;
        public final String tag;

        public ResultCallback(yads.ye target, String tag, int mode) {
            this.mode = mode;
            this.target = target;
            this.tag = tag;
        }

        @Override
        public final void invoke(Object obj) {
            switch (this.mode) {
                case 0:
                    String tag = this.tag;
                    // An argument of any other type fails this cast with ClassCastException.
                    yads.af result = (yads.af) obj;
                    yads.kb0.a(this.target, tag, result);
                    break;
                default:
                    String tag2 = this.tag;
                    yads.af result2 = (yads.af) obj;
                    yads.kb0.b(this.target, tag2, result2);
            }
        }
    }
