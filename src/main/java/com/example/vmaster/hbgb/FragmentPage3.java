package com.example.vmaster.hbgb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The home page. Its buttons call MainActivity's ZuShow, ShShow, WxShow, MailY and ShareY through
 * android:onClick in fragment_3.
 */
public class FragmentPage3 extends Fragment{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_3, null);
	}
}
