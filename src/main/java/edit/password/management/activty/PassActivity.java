/*
 * Shows the stored PassMododel records of one category, named by the "title" extra, and turns each
 * tap into an ad followed by another screen. onResume queries LitePal for rows whose type equals
 * the title. It binds them to GameAdapter in a two-column grid when the title is "游戏", and
 * otherwise to PassAdapter in a list. The click handlers only store a pending action in type, plus
 * selectedPosition for edits, and call showAd. The runnable that afterCreate posts to the recycler
 * view carries out that action and then clears type back to -1.
 */
package edit.password.management.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import edit.password.management.App;
import edit.password.management.R;
import edit.password.management.ViewIds;
import edit.password.management.ad.AdActivity;
import edit.password.management.adapter.GameAdapter;
import edit.password.management.adapter.PassAdapter;
import edit.password.management.entity.PassMododel;
import edit.password.management.permission.GameInfo;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class PassActivity extends AdActivity {

    private String  pageTitle = "";

    /**
     * Adapter position of the tapped row, -1 until an item is clicked; it is read only when the
     * pending type is 0 or 2.
     */
    private int  selectedPosition = -1;
    /**
     * Pending action code: 0 edit password, 1 add password, 2 edit game, 3 add game, 4 open the
     * code screen with GameInfo.codeContent; -1 means none.
     */
    private int  type = -1;

    /**
     * Both adapters live as long as the activity; onResume attaches only the one that matches the
     * page title and refills it.
     */
    private PassAdapter passAdapter = new PassAdapter();
    private GameAdapter gameAdapter = new GameAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass;
    }

    @Override
    protected void initViews() {
        // String.valueOf turns a missing extra into the text "null", so the title is never a null
        // reference.
        pageTitle = String.valueOf(getIntent().getStringExtra("title"));
        ((QMUITopBarLayout) findViewById(ViewIds.topBarId)).setTitle(pageTitle);
        ((QMUITopBarLayout) findViewById(ViewIds.topBarId)).addRightImageButton(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Tapping a password row records edit action 0 and the row's position; navigation waits
        // for the runnable posted in afterCreate.
        passAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
            Intrinsics.checkNotNullParameter(view, "view");
            setType(0);
            setSelectedPosition(i);
            showAd();
        });

        // Without these ids registered, the child-click listener below would not fire for the two
        // copy buttons.
        passAdapter.addChildClickViewIds(R.id.qibcopy,R.id.qibcopy2);

        passAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
                Intrinsics.checkNotNullParameter(view, "view");
                String str;
                // qibcopy copies the account field zh and qibcopy2 copies the pass field; any
                // other id returns before the clipboard is touched.
                switch (view.getId()) {
                    case R.id.qibcopy:
                        str = getPassAdapter().getItem(position).zh;
                        break;
                    case R.id.qibcopy2:
                        str = getPassAdapter().getItem(position).pass;
                        break;
                    default:
                        return;
                }
                App.copyToClipboard(str);
        });


        gameAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
            Intrinsics.checkNotNullParameter(view, "view");
            setType(2);
            setSelectedPosition(i);
            showAd();
        });

        gameAdapter.addChildClickViewIds(R.id.zewm);

        gameAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intrinsics.checkNotNullParameter(baseQuickAdapter, "adapter");
            Intrinsics.checkNotNullParameter(view, "view");
            PassMododel model = getGameAdapter().getItem(position);
            // CodeEditActivity.Companion.start receives only the activity, so the text it should
            // show is passed through the static GameInfo.codeContent.
            GameInfo.codeContent = "游戏名称：" + model.title + "，游戏账号：" + model.zh + "，游戏密码：" + model.pass;
            setType(4);
            showAd();
        });

        findViewById(ViewIds.addButtonId).setOnClickListener(view -> {
            // This is the same title test as in onResume: the game page adds through AddyxActivity
            // (3), and every other page adds through AddActivity (1).
            setType(Intrinsics.areEqual(getPageTitle(), "游戏") ? 3 : 1 );
            showAd();
        });

    }

    @Override
    protected void afterCreate() {
        super.afterCreate();
        // post queues the dispatch on the recycler view's message queue. Example: type 2 with
        // selectedPosition 3 opens AddyxActivity with the id of gameAdapter item 3, while type -1
        // starts nothing.
        findViewById(ViewIds.recyclerId).post(()->{
            int type = getType();
            if (type == 0) {
                AddActivity.launcher.startWithId(activity, getPassAdapter().getItem(getSelectedPosition()).id, getPageTitle());
            } else if (type == 1) {
                AddActivity.launcher.startWithTitle(activity, getPageTitle());
            } else if (type == 2) {
                AddyxActivity.launcher.startWithId(activity, getGameAdapter().getItem(getSelectedPosition()).id, getPageTitle());
            } else if (type == 3) {
                AddyxActivity.launcher.startWithTitle(activity, getPageTitle());
            } else if (type == 4) {
                CodeEditActivity.Companion.start(activity);
            }
            // Clearing the pending action keeps a later run from opening the same screen again.
            setType(-1);
        });
    }


    public final PassAdapter getPassAdapter() {
        return this.passAdapter;
    }

    public final GameAdapter getGameAdapter() {
        return gameAdapter;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final int getType() {
        return this.type;
    }

    public final void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    public final void setType(int i) {
        this.type = i;
    }


    /**
     * Shared starter; the null argument only selects the public constructor.
     */
    public static final Launcher launcher = new Launcher(null);

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, because the title is also the value matched against the type
        // column.
        pageTitle = String.valueOf(getIntent().getStringExtra("title"));
        List<PassMododel> find = LitePal.where("type = ?", pageTitle).find(PassMododel.class);
        BaseQuickAdapter<PassMododel, BaseViewHolder> adapter;
        if (Intrinsics.areEqual(pageTitle, "游戏")) {
            ((RecyclerView) findViewById(ViewIds.recyclerId)).setLayoutManager(new GridLayoutManager(activity, 2));
            ((RecyclerView) findViewById(ViewIds.recyclerId)).setAdapter(gameAdapter);
            gameAdapter.setList(find);
            adapter = gameAdapter;
        } else {
            ((RecyclerView) findViewById(ViewIds.recyclerId)).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) findViewById(ViewIds.recyclerId)).setAdapter(passAdapter);
            passAdapter.setList(find);
            adapter = passAdapter;
        }
        // Shows R.layout.empty when the query returns no rows.
        adapter.setEmptyView(R.layout.empty);
    }


    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String str) {
            Intrinsics.checkNotNullParameter(str, "title");
            // A null context is ignored without error; the title travels as the "title" extra that
            // initViews and onResume read.
            if (context != null) {
                AnkoInternals.internalStartActivity(context, PassActivity.class, new Pair[]{TuplesKt.to("title", str)});
            }
        }
    }


}
