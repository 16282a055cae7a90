package com.dalrivia.wybaseweight.xm;

import androidx.fragment.app.Fragment;

/**
 * 普通 Fragment 基类：子类在 onCreateView 中自行加载布局
 */
public class XMBaseFragment extends Fragment {
}
