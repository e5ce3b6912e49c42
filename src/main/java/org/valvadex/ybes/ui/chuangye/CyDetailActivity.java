/*
 * Shows the details of one project, received under the "data" extra, as read-only text. Its header
 * save button, relabelled "我要加盟", opens CyBaomingActivity with the same project. onCreate first
 * looks up every view, then copies the model's fields into them. The two steps must stay in that
 * order, because the second writes into TextView fields that the first assigns.
 */
package org.valvadex.ybes.ui.chuangye;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.text.SimpleDateFormat;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;
import org.valvadex.ybes.data.model.Edt_ProjectInfo;

// 点击创业列表的项目后跳转的详细页面
public class CyDetailActivity extends QztActivity
{
	// 标题
	private Button widget_activity_header_back_save_back;
	private Button widget_activity_header_back_save_save;

	/**
	 * Set in initializeSetting and forwarded unchanged when the user applies.
	 */
	private Edt_ProjectInfo mModel = null;

	private TextView mTvProjectName = null; // 项目名称
	private TextView mTvCompanyName = null; // 公司名称
	private TextView mTvBrandName = null; // 品牌名称
	private TextView mTvEdt_ProjectTypeName = null; // 项目类别
	private TextView mTvFoundDate = null; // 创建时间
	private TextView mTvEdt_CboTargetName = null; // 合作伙伴
	private TextView mTvEdt_AreaName = null; // 省份
	private TextView mTvEdt_ManageModelName = null; // 经营模式
	private TextView mTvMarketAnalysis = null; // 1.投资背景
	private TextView mTvJoinCndition = null; // 2.项目特点
	private TextView mTvCompanyDescription = null; // 3.项目描述
	private TextView mTvContactName = null; // 联系人
	private TextView mTvContactPhone = null; // 联系电话
	private TextView mTvContactFax = null; // 传真
	private TextView mTvContactEmail = null; // Email
	private TextView mTvContactAddress = null; // 地址

	// 监听保存的按钮
	private OnClickListener saveOnClick = new OnClickListener()
	{
		public void onClick(View v)
		{
			Intent intent = new Intent(CyDetailActivity.this, CyBaomingActivity.class);

			// Same key that CyBaomingActivity reads back; the key must match on both sides.
			intent.putExtra("data", mModel);

			startActivity(intent);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 自定义抬头栏
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.cy_detail);

		// Must run before initializeSetting, or the TextView fields are still null when text is
		// written into them.
		initializeComponent();
		initializeSetting();
	}

	// 初始化控件
	private void initializeComponent()
	{
		// 实例化标题
		setHeaderTitle("项目内容");
		widget_activity_header_back_save_back = (Button) findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		setBackButtonDefaultListener();

		widget_activity_header_back_save_save = (Button) findViewById(R.id.widget_activity_header_back_save_save);
		// The shared header's save button is reused here as the apply button.
		widget_activity_header_back_save_save.setText("我要加盟");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);

		// 实例化内容显示id
		setSaveButtonOnClickListener(saveOnClick);
		mTvProjectName = (TextView) findViewById(R.id.mTvProjectName);
		mTvCompanyName = (TextView) findViewById(R.id.mTvCompanyName);
		mTvBrandName = (TextView) findViewById(R.id.mTvBrandName);
		mTvEdt_ProjectTypeName = (TextView) findViewById(R.id.mTvEdt_ProjectTypeName);
		mTvFoundDate = (TextView) findViewById(R.id.mTvFoundDate);
		mTvEdt_CboTargetName = (TextView) findViewById(R.id.mTvEdt_CboTargetName);
		mTvEdt_ManageModelName = (TextView) findViewById(R.id.mTvEdt_ManageModelName);
		mTvEdt_AreaName = (TextView) findViewById(R.id.mTvEdt_AreaName);
		mTvMarketAnalysis = (TextView) findViewById(R.id.mTvMarketAnalysis);
		mTvJoinCndition = (TextView) findViewById(R.id.mTvJoinCndition);
		mTvCompanyDescription = (TextView) findViewById(R.id.mTvCompanyDescription);
		mTvContactName = (TextView) findViewById(R.id.mTvContactName);
		mTvContactPhone = (TextView) findViewById(R.id.mTvContactPhone);
		mTvContactFax = (TextView) findViewById(R.id.mTvContactFax);
		mTvContactEmail = (TextView) findViewById(R.id.mTvContactEmail);
		mTvContactAddress = (TextView) findViewById(R.id.mTvContactAddress);
	}

	// 初始化内容使之显示(拿出传递过来的对象的值,赋给详细页面显示)
	private void initializeSetting()
	{
		// 获取从列表传递过来的数据
		mModel = (Edt_ProjectInfo) this.getIntent().getSerializableExtra("data");

		// The model is assumed to be present; each getter's value is shown as is.
		mTvProjectName.setText(mModel.getName()); // 设置项目名称
		mTvCompanyName.setText(mModel.getCompanyName()); // 设置公司
		mTvBrandName.setText(mModel.getBrandName()); // 设置品牌
		mTvEdt_ProjectTypeName.setText(mModel.getEdt_ProjectTypeName()); // 设置项目类别

		// The pattern pads month and day to two digits and drops the time of day.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		String str = df.format(mModel.getFoundDate());
		mTvFoundDate.setText(str); // 设置创建时间

		// The remaining fields are copied one-to-one, without formatting; the order of these calls
		// does not matter.
		mTvEdt_CboTargetName.setText(mModel.getEdt_CboTargetName()); // 合作伙伴
		mTvEdt_ManageModelName.setText(mModel.getEdt_ManageModelName()); // 经营模式
		mTvEdt_AreaName.setText(mModel.getEdt_AreaName()); // 绑定省份
		mTvMarketAnalysis.setText(mModel.getMarketAnalysis()); // 投资背景
		mTvJoinCndition.setText(mModel.getJoinCndition()); // 项目特点
		mTvCompanyDescription.setText(mModel.getCompanyDescription()); // 项目描述
		mTvContactName.setText(mModel.getContactName()); // 联系人
		mTvContactPhone.setText(mModel.getContactPhone()); // 联系电话
		mTvContactFax.setText(mModel.getContactFax()); // 传真
		mTvContactEmail.setText(mModel.getContactEmail()); // Email
		mTvContactAddress.setText(mModel.getContactAddress()); // 地址
	}
}
