package com.k24.ekpahelileela;

import android.support.v4.app.Fragment;

public class FlickrFragment extends Fragment {
}
