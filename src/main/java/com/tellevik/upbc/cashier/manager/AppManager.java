package com.tellevik.upbc.cashier.manager;

import com.tellevik.upbc.cashier.state.AppState;

/**
 * 应用退出前释放运行时状态
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void release() {
        AppState.reset();
    }
}
