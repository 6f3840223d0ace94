package com.k24.ekpahelileela;

import android.support.v4.app.Fragment;

public class TwitterFragment extends Fragment {
}
