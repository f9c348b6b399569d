/*
 * Recharge center with two tabs in a ViewPager: "我的金币" shows RechargeListFragment and "会员充值" shows
 * MemberRechargeNormalFragment. initViewPager fills the parallel titles and fragments lists, where
 * index i in both describes page i. It gives the pager an adapter that reads those lists, and
 * builds a MagicIndicator CommonNavigator whose titles and line indicator ViewPagerHelper ties to
 * the pager. initData builds the pager and then opens the page given by the "page" intent extra.
 */
package com.raldera.bwsc.profile.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.ActivityVoucherCenterBinding;
import unnamed.ResultEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import unnamed.BaseFragmentPagerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FileUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.UserInfoUtil;

public class VoucherCenterNormalActivity extends BaseActivity<EmptyPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(VoucherCenterNormalActivity.class);
    /**
     * Parallel to fragments: the title at index i labels the fragment at index i. Both pager and
     * navigator take their page count from this list.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each page's fragment is created once with the activity, and the adapter hands back the same
     * instance.
     */
    public RechargeListFragment coinsFragment = new RechargeListFragment();
    public MemberRechargeNormalFragment rechargeFragment = new MemberRechargeNormalFragment();
    public ActivityVoucherCenterBinding binding;

    @Override
    public void dismissDialogIfShowing() {

    }

    @Override
    public View createContentView() {
        binding = ActivityVoucherCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Must run only once, because a second call would append duplicate titles and fragments and
     * double the page count.
     */
    public final void initViewPager() {

        titles.add("我的金币");
        titles.add("会员充值");

        fragments.add(coinsFragment);
        fragments.add(rechargeFragment);

        // getCount comes from titles while getFragment reads fragments, so both lists must stay
        // the same length.
        binding.viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tab titles share the navigator's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // dp2px converts dp to pixels for the screen density. The line is 18 dp long, 5 dp
                // thick and has 2 dp rounded corners.
                indicator.setLineWidth(FileUtil.dp2px(context, 18));
                indicator.setLineHeight(FileUtil.dp2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.tab_selected));
                indicator.setRoundRadius(FileUtil.dp2px(context, 2));
                // MODE_EXACTLY draws the line at the fixed width set above rather than matching
                // each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int i) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(getColor(R.color.tab_normal));
                title.setSelectedColor(getColor(R.color.tab_selected));
                title.setText(titles.get(i));
                title.setTextSize(18);
                // The listener captures its own index i, so tapping a title selects that page.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //点击切换对应的fragment和title进度
                        binding.viewPager.setCurrentItem(i);
                    }
                });
                return title;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator, so the line and title colors
        // follow swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void initData() {
        binding.titleBar.btnBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText("充值中心");
        initViewPager();
        // Page index from the caller: 0 is coins and 1 is membership recharge, and 0 is used when
        // the extra is absent. ViewPager clamps any other index to the valid range.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("page", 0), true);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * EventBus calls this for each posted ResultEvent while this activity is registered as a
     * subscriber.
     */
    @Subscribe
    public void Event(ResultEvent event) {
        switch (event.getCode()) {
            case 0:
                if (UserInfoUtil.getPaySource().equals("RechargeList")) {

                }
                break;
        }
    }
}
