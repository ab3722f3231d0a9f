/*
 * Appends feature objects to a caller-supplied list according to an integer type code, with one
 * case per code. Two codes draw from static SegmentIndex pools that are built once when the class
 * loads and are shared by every instance; the other codes construct new objects directly. The
 * options field, set to Provider.DEFAULT in the constructor, is passed only to the transition
 * feature of code 11.
 */
package unnamed;

import java.util.ArrayList;

public final class ComponentFactory {
    public static final int[] EMPTY_INTS = new int[0];
    public static final SegmentIndex pool2;
    public static final SegmentIndex pool4;
    public final Provider options;

    static {
        pool2 = new SegmentIndex(new Pool(2));
        pool4 = new SegmentIndex(new Pool(4));
    }

    public ComponentFactory() {
        zm3 registry = Registries.INSTANCE;
        this.options = Provider.DEFAULT;
    }

    /**
     * Unmatched codes, including 13, leave the list unchanged; code 8 adds two entries, and every
     * other matched code adds at most one.
     */
    public final void addFeatures(final int type, final ArrayList list) {
        switch (type) {
            case 0: {
                list.add(new GifFeature());
                return;
            }
            case 1: {
                list.add(new VideoFeature());
                return;
            }
            case 2: {
                list.add(new SvgFeature());
                return;
            }
            case 3: {
                list.add(new ImageViewViewStateFeature());
                return;
            }
            case 4: {
                final Object[] args = {0};
                // A null from the pool is replaced by a FakeFeature, so code 4 always contributes
                // exactly one entry.
                final Feature feature = (Feature) ComponentFactory.pool2.load(args);
                if (feature != null) {
                    list.add(feature);
                    return;
                }
                list.add(new FakeFeature());
                return;
            }
            case 5: {
                list.add(new LibAnalyticFeature());
                return;
            }
            case 6: {
                list.add(new LibFeature());
                return;
            }
            case 7: {
                list.add(new PlaceholderFeature());
                return;
            }
            case 8: {
                list.add(new RequestListenerFeature());
                list.add(new oo4(0));
                return;
            }
            case 9: {
                list.add(new StrictModeFeature());
                return;
            }
            case 10: {
                list.add(new TransformationFeature());
                return;
            }
            case 11: {
                list.add(new TransitionFeature(new nl6(0L), new dz0(this.options)));
                return;
            }
            case 12: {
                final f57 target = new f57();
                target.c = 0;
                target.d = -1L;
                target.f = -1;
                target.g = -1L;
                list.add(target);
                return;
            }
            case 14: {
                list.add(new MediaPlayerFactory());
                return;
            }
            case 15: {
                // Unlike code 4, a null here adds nothing, so code 15 can leave the list
                // unchanged.
                final Feature feature = (Feature) ComponentFactory.pool4.load();
                if (feature != null) {
                    list.add(feature);
                }
                break;
            }
            case 16: {
                list.add(new MonitoringFeature());
                return;
            }
            default:
                break;
        }
    }
}
