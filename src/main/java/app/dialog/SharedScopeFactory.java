package app.dialog;

import v8.h0_2;

public final class SharedScopeFactory extends n8.k_2 implements m8.a_2 {
    /**
     * One shared instance. MessageDialog passes it when building its scope.
     */
    public static final SharedScopeFactory INSTANCE = new SharedScopeFactory();

    public SharedScopeFactory() {
        super(0);
    }

    @Override
    public Object h() {
        return d8.d_2.a(h0_2.b);
    }
}
