/*
 * Stores a permutation of 0 to n-1 together with its inverse, and builds larger permutations by
 * inserting new, randomly ordered elements at random positions.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class Permutation {
    public final int[] forward;
    public final int[] inverse;
    public final Random random;

    public Permutation() {
        this(new Random());
    }

    public Permutation(Random random) {
        this(new int[0], random);
    }

    public Permutation(int[] iArr, Random random) {
        this.forward = iArr;
        this.random = random;
        this.inverse = new int[iArr.length];
        for (int i = 0; i < iArr.length; i++) {
            // Requires forward to hold each of 0 to n-1 once. For example, forward [2,0,1] gives
            // the inverse [1,2,0].
            this.inverse[iArr[i]] = i;
        }
    }

    public final Permutation insertRandom(int i) {
        int i2;
        int[] iArr = new int[i];
        int[] iArr2 = new int[i];
        int i3 = 0;
        for (i2 = 0; i2 < i; i2++) {
            // Each new element gets a gap from 0 to n, and iArr2 is filled with a random order of
            // 0 to i-1 by an inside-out shuffle.
            iArr[i2] = this.random.nextInt(this.forward.length + 1);
            i3 = this.random.nextInt(i2 + 1);
            iArr2[i2] = iArr2[i3];
            iArr2[i3] = i2;
        }
        Arrays.sort(iArr);
        i2 = i + this.forward.length;
        int[] iArr3 = new int[i2];
        int i4 = 0;
        i3 = 0;
        for (i2 = 0; i2 < iArr3.length; i2++) {
            // New elements take the values 0 to i-1 at their sorted gaps, equal gaps are placed in
            // a row, and old values move up by i. For example, forward [1,0] with one element in
            // gap 1 gives [2,0,1].
            if (i3 < i && i4 == iArr[i3]) {
                iArr3[i2] = iArr2[i3];
                i3++;
            } else {
                int i5 = i4 + 1;
                i4 = this.forward[i4];
                iArr3[i2] = i4;
                if (i4 >= 0) {
                    iArr3[i2] = i4 + i;
                }
                i4 = i5;
            }
        }
        return new Permutation(iArr3, new Random(this.random.nextLong()));
    }
}
