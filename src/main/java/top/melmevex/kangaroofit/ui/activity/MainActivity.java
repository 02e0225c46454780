/*
 * Hosts two tabs in one container. Each tab tap builds a fresh fragment that replaces the one
 * shown, so a tab's earlier state is never kept.
 */
package top.melmevex.kangaroofit.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import top.melmevex.kangaroofit.R;
import top.melmevex.kangaroofit.base.BaseActivity;
import top.melmevex.kangaroofit.ui.fragment.MineFragment;
import top.melmevex.kangaroofit.ui.fragment.MotionFragment;

/**
 * 主界面：运动 / 我的 两个标签，每次切换或返回本界面都重新加载该页
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.tab_motion).setOnClickListener(v -> showTab(new MotionFragment()));
        findViewById(R.id.tab_mine).setOnClickListener(v -> showTab(new MineFragment()));
        // On recreation the fragment manager restores the fragment that was shown, so only a fresh
        // start adds the motion tab.
        if (savedInstanceState == null) {
            showTab(new MotionFragment());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 从资料等页面返回时重新加载当前标签页
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_content);
        // Detaching and reattaching rebuilds the fragment's view without creating a new fragment.
        // Allowing state loss avoids an exception if the state was already saved.
        getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commitAllowingStateLoss();
    }

    private void showTab(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commit();
    }
}
