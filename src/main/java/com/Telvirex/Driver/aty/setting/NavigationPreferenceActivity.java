/*
 * Keeps four route options as switches backed by preferences: a switch that is on stores its key
 * with a fixed value, and a switch that is off removes its key. Speed precedence clashes with
 * avoiding highways and avoiding tolls, so turning either side on disables the switches of the
 * other side. The tip labels explain the clash with a toast. initView attaches the listeners and
 * then restores the stored state.
 */
package com.Telvirex.Driver.aty.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.Telvirex.Driver.R;
import com.Telvirex.Driver.base.BaseActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tellevik.upbc.cashier.util.PrefsUtil;
import com.tellevik.upbc.cashier.util.ToastUtil;
import com.suke.widget.SwitchButton;

/*
 * 描    述：导航偏好设置
 */
@Route(path = "/navigationlike/NavigationLikeAty")
public class NavigationPreferenceActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {

    @BindView(R.id.no_block)
    public SwitchButton noBlock;
    @BindView(R.id.no_highspeed)
    public SwitchButton noHighSpeed;
    @BindView(R.id.no_charge)
    public SwitchButton noCharge;
    @BindView(R.id.speed_precedence)
    public SwitchButton speedPrecedence;

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation_preference;
    }

    @Override
    public void initView() {
        titleView.setText("导航偏好");
        // Listeners are attached before the restore, so if setChecked reports changes, the
        // callbacks rewrite the same values and apply the same enable rules.
        noBlock.setOnCheckedChangeListener(this);
        noHighSpeed.setOnCheckedChangeListener(this);
        noCharge.setOnCheckedChangeListener(this);
        speedPrecedence.setOnCheckedChangeListener(this);
        //页面reOnCreate的时候也需要恢复SwitchButton的状态
        restoreSwitchStates();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.no_high_speed_tv, R.id.no_charge_tv, R.id.speed_precedence_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no_high_speed_tv:
                // The tip only appears while speed precedence is on; a tap at any other time does
                // nothing.
                if (speedPrecedence.isChecked()) {
                    ToastUtil.show("高速优先与不走高速不能同时设置");
                }
                break;
            case R.id.no_charge_tv:
                if (speedPrecedence.isChecked()) {
                    ToastUtil.show("高速优先与避免收费不能同时设置");
                }
                break;
            case R.id.speed_precedence_tv:
                // Only one clash is named: the highway message when that switch is on, otherwise
                // the toll message.
                if (noHighSpeed.isChecked()) {
                    ToastUtil.show("不走高速与高速优先不能同时设置");
                } else {
                    ToastUtil.show("避免收费与高速优先不能同时设置");
                }
                break;
        }
    }

    /**
     * Only turns switches on and disables their rivals; nothing here turns a switch off or
     * re-enables one, so any option without a stored key keeps the layout's state.
     */
    public final void restoreSwitchStates() {
        int nb = PrefsUtil.getInt(this, "sp_noBlack");
        int nh = PrefsUtil.getInt(this, "sp_noHighSpeed");
        int nc = PrefsUtil.getInt(this, "sp_noCharge");
        int sf = PrefsUtil.getInt(this, "sp_speedFirst");
        // A key counts as set whenever getInt returns anything but -1, so this depends on getInt
        // giving -1 for an absent key; the stored number itself is not checked.
        if (nb != -1) {
            noBlock.setChecked(true);
        }
        if (nh != -1) {
            noHighSpeed.setChecked(true);
            speedPrecedence.setEnabled(false);
        }
        if (nc != -1) {
            noCharge.setChecked(true);
            speedPrecedence.setEnabled(false);
        }
        if (sf != -1) {
            speedPrecedence.setChecked(true);
            noCharge.setEnabled(false);
            noHighSpeed.setEnabled(false);
        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.no_block:
                if (isChecked) {
                    //不走拥堵路线，值=1
                    PrefsUtil.putInt(this, "sp_noBlack", 1);
                } else {
                    PrefsUtil.remove(this, "sp_noBlack");
                }
                break;
            // Turning this off re-enables speed precedence only if tolls are also off.
            // noHighSpeed.isChecked() is already false at that point, so the test reduces to the
            // toll switch: with tolls still on, speed precedence stays disabled.
            case R.id.no_highspeed:
                if (isChecked) {
                    //禁用高速优先，避免同时设置
                    speedPrecedence.setEnabled(false);
                    //不走高速，值=2
                    PrefsUtil.putInt(this, "sp_noHighSpeed", 2);
                } else {
                    //两个都关的时候才恢复
                    if (!noHighSpeed.isChecked() && !noCharge.isChecked()) {
                        //恢复高速优先的可选择性
                        speedPrecedence.setEnabled(true);
                    }
                    PrefsUtil.remove(this, "sp_noHighSpeed");
                }
                break;
            // Mirrors the highway case: turning tolls off leaves speed precedence disabled while
            // avoiding highways is still on.
            case R.id.no_charge:
                if (isChecked) {
                    //禁用高速优先，避免同时设置
                    speedPrecedence.setEnabled(false);
                    //避免收费，值=3
                    PrefsUtil.putInt(this, "sp_noCharge", 3);
                } else {
                    //两个都关的时候才恢复
                    if (!noHighSpeed.isChecked() && !noCharge.isChecked()) {
                        //恢复高速优先的可选择性
                        speedPrecedence.setEnabled(true);
                    }
                    PrefsUtil.remove(this, "sp_noCharge");
                }
                break;
            // Turning speed precedence off re-enables both rival switches without any further
            // check.
            case R.id.speed_precedence:
                if (isChecked) {
                    //禁用其他选项，避免同时设置
                    noHighSpeed.setEnabled(false);
                    noCharge.setEnabled(false);
                    //高速优先，值=4
                    PrefsUtil.putInt(this, "sp_speedFirst", 4);
                } else {
                    //恢复其他选项的可选择性
                    noHighSpeed.setEnabled(true);
                    noCharge.setEnabled(true);
                    PrefsUtil.remove(this, "sp_speedFirst");
                }
                break;
        }
    }
}
