/*
 * Hosts a five-entry bottom tab bar and swaps pages into the fl_content container. onCreate wires
 * the tabs and commits page 3 as the starting page. A tab click, or ZuShow, ShShow or WxShow for
 * pages 6 to 8, follows the same steps. It begins a transaction in the shared field ft, and
 * setSelected clears tab states and hides every page made so far. A fresh page then replaces the
 * container and is pushed on the back stack before commit. onBackPressed lets pages 6 and 7 step
 * back in their web history first. The activity also reads assets, opens a feedback email and
 * shares plain text.
 */
package com.example.vmaster.hbgb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class MainActivity extends FragmentActivity implements View.OnClickListener {


	public static final String ENCODING = "UTF-8";
	private FragmentManager fm = getSupportFragmentManager();
	/**
	 * Shared by every show helper: each one adds its operations to whichever transaction was last
	 * begun here, so a caller must begin ft before calling them and commit it after.
	 */
	private FragmentTransaction ft;
	private LinearLayout ll_ns, ll_mz, ll_hm, ll_mt, ll_da;
	private ImageView image_ns, image_mz, image_hm, image_mt, image_da;
	/**
	 * The hm tab has no text view, so its label is never recolored.
	 */
	private TextView text_ns, text_mz, text_mt, text_da;

	// 八个Fragment
	private FragmentPage1 fragmentPage1;
	private FragmentPage2 fragmentPage2;
	private FragmentPage3 fragmentPage3;
	private FragmentPage4 fragmentPage4;
	private FragmentPage5 fragmentPage5;
	private FragmentPage6 fragmentPage6;
	private FragmentPage7 fragmentPage7;
	private FragmentPage8 fragmentPage8;

	private ListView listView;
	private String[] title = { "1", "2", "3", "4", "5" };
	private ImageView imageView;

	private PopupWindow popupWindow;
	private TextView mTitleTextView;
	private ImageButton btLeft;
	private ImageButton btRight;
	private LinearLayout layout;
	private String mobID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The no-title feature must be requested before setContentView adds content, or the
		// framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		Log.i("t", "1");

		initView();
		Log.i("t", "2");
		Log.i("t", "3");
		// Page 3 matches the hm tab that initView marks selected, and committing it makes it the
		// first back stack entry.
		ft = fm.beginTransaction();
		Log.i("t", "4");
		showFragmentPage3();
		Log.i("t", "5");
		Log.i("t", "6");
		Log.i("t", "7");
		ft.commit();
	}

	// 设置点击事件
	public void setListener() {
		btLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});

		btRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

			}
		});
	}

	private void initView() {

		ll_ns = findViewById(R.id.ll_ns);
		ll_mz = findViewById(R.id.ll_mz);
		ll_hm = findViewById(R.id.ll_hm);
		ll_mt = findViewById(R.id.ll_mt);
		ll_da = findViewById(R.id.ll_da);

		text_ns = findViewById(R.id.text_ns);
		text_mz = findViewById(R.id.text_mz);
		text_mt = findViewById(R.id.text_mt);
		text_da = findViewById(R.id.text_da);

		image_ns = findViewById(R.id.image_ns);
		image_mz = findViewById(R.id.image_mz);
		image_hm = findViewById(R.id.image_hm);
		image_mt = findViewById(R.id.image_mt);
		image_da = findViewById(R.id.image_da);

		ll_ns.setOnClickListener(this);
		ll_mz.setOnClickListener(this);
		ll_hm.setOnClickListener(this);
		ll_mt.setOnClickListener(this);
		ll_da.setOnClickListener(this);

		// Only image and layout are selected at start; the text colours keep their XML values
		// until the first click.
		ll_hm.setSelected(true);
		image_hm.setSelected(true);

		btLeft = findViewById(R.id.header_left_btn);
		btRight = findViewById(R.id.header_right_btn);

	}

	@Override
	public void onClick(View v) {
		// 开启一个事务
		ft = fm.beginTransaction();
		// setSelected queues hide operations on ft, so it must come after beginTransaction and
		// before the replace in the chosen case.
		setSelected();
		switch (v.getId()) {
			case R.id.ll_ns:
				ll_ns.setSelected(true);
				image_ns.setSelected(true);
				// 0xFF36B34A is the opaque ARGB colour for the active label, 0xFFA5A7AA for the
				// rest; each case sets all four labels.
				text_ns.setTextColor(0xFF36B34A);
				text_mz.setTextColor(0xFFA5A7AA);
				text_mt.setTextColor(0xFFA5A7AA);
				text_da.setTextColor(0xFFA5A7AA);
				showFragmentPage1();
				break;
			case R.id.ll_mz:
				ll_mz.setSelected(true);
				image_mz.setSelected(true);
				text_ns.setTextColor(0xFFA5A7AA);
				text_mz.setTextColor(0xFF36B34A);
				text_mt.setTextColor(0xFFA5A7AA);
				text_da.setTextColor(0xFFA5A7AA);
				showFragmentPage2();
				break;
			case R.id.ll_hm:
				ll_hm.setSelected(true);
				image_hm.setSelected(true);
				text_ns.setTextColor(0xFFA5A7AA);
				text_mz.setTextColor(0xFFA5A7AA);
				text_mt.setTextColor(0xFFA5A7AA);
				text_da.setTextColor(0xFFA5A7AA);
				// The hm tab has no label, so all four labels go to the inactive colour.
				showFragmentPage3();
				break;
			case R.id.ll_mt:
				ll_mt.setSelected(true);
				image_mt.setSelected(true);
				text_ns.setTextColor(0xFFA5A7AA);
				text_mz.setTextColor(0xFFA5A7AA);
				text_mt.setTextColor(0xFF36B34A);
				text_da.setTextColor(0xFFA5A7AA);
				showFragmentPage4();
				break;
			case R.id.ll_da:
				ll_da.setSelected(true);
				image_da.setSelected(true);
				text_ns.setTextColor(0xFFA5A7AA);
				text_mz.setTextColor(0xFFA5A7AA);
				text_mt.setTextColor(0xFFA5A7AA);
				text_da.setTextColor(0xFF36B34A);
				showFragmentPage5();
				break;

			// An unknown id still reaches ft.commit, which then carries only the hide operations
			// queued by setSelected.
			default:
				break;
		}
		// 提交事务
		ft.commit();
	}

	// 选中时改变背景颜色，没选中时，设置原来的颜色
	private void setSelected() {

		ll_ns.setSelected(false);
		ll_mz.setSelected(false);
		ll_hm.setSelected(false);
		ll_mt.setSelected(false);
		ll_da.setSelected(false);

		image_ns.setSelected(false);
		image_mz.setSelected(false);
		image_hm.setSelected(false);
		image_mt.setSelected(false);
		image_da.setSelected(false);

		// Clearing selected state does not reset label colours; only onClick sets them, so ZuShow,
		// ShShow and WxShow leave them as they were.
		text_ns.setSelected(false);
		text_mz.setSelected(false);
		text_mt.setSelected(false);
		text_da.setSelected(false);

		// 隐藏已有的Fragment
		if (fragmentPage1 != null) {
			// Each field stays null until its page is first shown, so pages never opened are
			// skipped.
			ft.hide(fragmentPage1);
		}

		if (fragmentPage2 != null) {
			ft.hide(fragmentPage2);
		}

		if (fragmentPage3 != null) {
			ft.hide(fragmentPage3);
		}

		if (fragmentPage4 != null) {
			ft.hide(fragmentPage4);
		}

		if (fragmentPage5 != null) {
			ft.hide(fragmentPage5);
		}

		if (fragmentPage6 != null) {
			ft.hide(fragmentPage6);
		}

		if (fragmentPage7 != null) {
			ft.hide(fragmentPage7);
		}

		if (fragmentPage8 != null) {
			ft.hide(fragmentPage8);
		}

	}

	private void showFragmentPage1() {
		// Each call makes a new instance and overwrites the field, so a page reloads from scratch
		// every time its tab is chosen.
		fragmentPage1 = new FragmentPage1();
		// 调用这个函数后上面的页面就被下面的页面覆盖了
		ft.replace(R.id.fl_content, fragmentPage1);
		ft.addToBackStack(null); // 设置返回键为返回上一个fragment而不销毁activity
	}

	private void showFragmentPage2() {
		fragmentPage2 = new FragmentPage2();
		ft.replace(R.id.fl_content, fragmentPage2);
		ft.addToBackStack(null);
	}

	private void showFragmentPage3() {
		fragmentPage3 = new FragmentPage3();
		ft.replace(R.id.fl_content, fragmentPage3);
		ft.addToBackStack(null);
	}

	private void showFragmentPage4() {
		fragmentPage4 = new FragmentPage4();
		ft.replace(R.id.fl_content, fragmentPage4);
		ft.addToBackStack(null);
	}

	private void showFragmentPage5() {
		fragmentPage5 = new FragmentPage5();
		ft.replace(R.id.fl_content, fragmentPage5);
		ft.addToBackStack(null);
	}

	/**
	 * Relies on ft already begun by the caller; ZuShow begins it, calls this, then commits.
	 */
	public void zu() {
		fragmentPage6 = new FragmentPage6();
		ft.replace(R.id.fl_content, fragmentPage6);
		ft.addToBackStack(null);
	}

	public void sh() {
		fragmentPage7 = new FragmentPage7();
		ft.replace(R.id.fl_content, fragmentPage7);
		ft.addToBackStack(null);
	}

	public void wx() {
		fragmentPage8 = new FragmentPage8();
		ft.replace(R.id.fl_content, fragmentPage8);
		ft.addToBackStack(null);
	}


	public void ZuShow(View v) {
		ft = fm.beginTransaction();
		setSelected();
		zu();
		ft.commit();
		Log.i("t", "6");
	}

	public void ShShow(View v) {
		ft = fm.beginTransaction();
		setSelected();
		sh();
		ft.commit();
		Log.i("t", "7");
	}

	public void WxShow(View v) {
		ft = fm.beginTransaction();
		setSelected();
		wx();
		ft.commit();
		Log.i("t", "8");
	}

	/**
	 * On page 6 or 7, back steps back in the page's web history while it can; otherwise it pops
	 * the page, as addToBackStack set up, but on the first page shown it leaves the app.
	 */
	@Override
	public void onBackPressed() {
		// The fragment now in fl_content is the one placed by the last committed replace or
		// restored by a pop.
		Fragment shown = fm.findFragmentById(R.id.fl_content);
		if (shown instanceof FragmentPage6 && ((FragmentPage6) shown).canGoBack()) {
			((FragmentPage6) shown).goBack();
		} else if (shown instanceof FragmentPage7 && ((FragmentPage7) shown).canGoBack()) {
			((FragmentPage7) shown).goBack();
		} else if (fm.getBackStackEntryCount() == 1) {
			// With one entry, popping would undo the only replace and leave fl_content empty, so
			// the activity finishes instead.
			finish();
		} else {
			// Otherwise the default pops the top back stack entry and restores the previous page.
			super.onBackPressed();
		}
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	public String getFromAssets(String fileName) {
		// An empty string is returned if the asset cannot be opened or read.
		String result = "";
		// try-with-resources closes the stream on both success and exception.
		try (InputStream in = getResources().getAssets().open(fileName)) {
			// 获取文件的长度
			int length = in.available();
			// The buffer is sized from available() and filled by one read. The bytes are then
			// decoded with ENCODING; for example, a 12-byte asset gives a 12-byte buffer.
			byte[] buffer = new byte[length];
			in.read(buffer);
			result = EncodingUtils.getString(buffer, ENCODING);
		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;
	}
	//邮箱意见
    public void MailY(View view) {              //定义一个邮箱方法
        String mailto = "mailto:feedback@bulletin.example";           //邮件地址
        // ACTION_SENDTO with a mailto URI offers only apps that handle mailto.
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse(mailto));                      //设置邮件地址
        data.putExtra(Intent.EXTRA_SUBJECT, "环保公报");          //设置邮件主题
        data.putExtra(Intent.EXTRA_TEXT, "欢迎下载使用环保公报APP");     //设置邮件内容
        try {
            startActivity(data);                              //启动邮件应用
        } catch (ActivityNotFoundException e) {             // no mail app on the device
            e.printStackTrace();
        }
    }
    //分享
    public void ShareY(View view){
        Intent sendIntent = new Intent();
        // ACTION_SEND with type text/plain offers the text in EXTRA_TEXT to any app that accepts
        // plain text.
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, "欢迎下载使用环保公报APP");
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }
}
