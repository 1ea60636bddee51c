package c.d.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads library's object wrapper interface, carried across a binder.
 */
public interface a_2 extends IInterface {
    String DESCRIPTOR = "c.d.b.a.c.a_2";

    /**
     * The binder side of the interface.
     */
    abstract class a_3 extends android.os.Binder implements a_2 {
        public a_3() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The interface behind a binder: the local object when it lives in this process, else a
         * wrapper of the remote binder; null for a null binder.
         */
        public static a_2 D0(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
