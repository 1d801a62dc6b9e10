/*
 * Adapts the e_2 callback to CodeEditActivity: a forwards its list and flag, together with the
 * stored activity, to CodeEditActivity.onStoragePermissionResult, while b hands them to d_2.a.
 */
package edit.password.management.activty;

import g.c.a.d_2;
import g.c.a.e_2;

import java.util.List;

public final class ListCallback implements e_2 {

    public final CodeEditActivity activity;

    public ListCallback(CodeEditActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void a(List list, boolean flag) {
        CodeEditActivity.onStoragePermissionResult(this.activity, list, flag);
    }

    // falls back to the interface's default handling
    @Override
    public void b(List list, boolean flag) {
        d_2.a(this, list, flag);
    }
}
