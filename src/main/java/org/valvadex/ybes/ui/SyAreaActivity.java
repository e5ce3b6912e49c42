/*
 * Lets the user pick a handling department from a fixed list in a single-choice dialog. For the
 * first entry only, it opens the SyActivity form. Tapping mTvAreaName opens the dialog. One shared
 * ButtonOnClick_bumen receives both row taps and the OK tap; it remembers the row and acts on it
 * only when OK is pressed. The chosen name goes to mTvAreaName and a department code to
 * mTvfkAreaName.
 */
package org.valvadex.ybes.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.valvadex.ybes.R;
import org.valvadex.ybes.app.QztActivity;

public class SyAreaActivity extends QztActivity{
	
	private static TextView mTvAreaName=null,mTvfkAreaName=null;
	private Button widget_activity_header_back_save_back,widget_activity_header_back_save_save;
	
	/**
	 * Row order matters. Index 0 is the only entry with a real code and a link to the form. The 18
	 * entries give valid indexes 0 to 17.
	 */
	private String[] bumenOpt = { 
			"仲恺区人社局",
			"惠城区人社局",
			"惠阳区人社局",
			"惠东县人社局",
			"博罗县人社局",
			"大亚湾人社局",
			"龙门县人社局",
			"清远市人社局",
			"茂名市人社局",
			"仙桃市人社局",
			"天门市人社局",
			"孝感市人社局",
			"恩施州人社局",
			"哈尔滨人社局",
			"益阳市人社局",
			"西海市人社局",
			"贵阳市人社局",
			"太原市人社局"
	};
	private View.OnClickListener bumen = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			showSingleChoiceDialog_bumen();
		}
	};

	/**
	 * Starts at -1, so pressing OK before any row tap shows the prompt. The same instance serves
	 * every dialog, so the index survives reopening: no row appears checked, yet OK applies the
	 * earlier choice.
	 */
	private ButtonOnClick_bumen bumenOnClick = new ButtonOnClick_bumen(-1);  
    
    private class ButtonOnClick_bumen implements DialogInterface.OnClickListener {  
        private int index;  
        public ButtonOnClick_bumen(int index) {  
            this.index = index;  
        }  
        @Override  
        public void onClick(DialogInterface dialog, int whichButton) {  
          
            // Row taps pass their position (0 or more), while OK passes BUTTON_POSITIVE, which is
            // negative, so the two cases cannot collide. Example: tap row 3, then OK. The first
            // call stores 3; the second finds 3 in range, sets the label and falls into the
            // default branch.
            if(whichButton >= 0 & whichButton<bumenOpt.length){  
            	index = whichButton;  
            }else if(index >= 0 & index<bumenOpt.length & whichButton==DialogInterface.BUTTON_POSITIVE)  
            {  
            	mTvAreaName.setText(bumenOpt[index]);    
                switch(index)   
                {   
                // Row 0 gets code 010101, toasts it and opens the form. This activity stays
                // underneath it.
                case 0:  
                	String deptCode="010101";
                	Toast.makeText(SyAreaActivity.this, deptCode, Toast.LENGTH_SHORT).show();
                	mTvfkAreaName.setText(deptCode);   
            		Intent intent = new Intent();
            		intent.setClass(SyAreaActivity.this, SyActivity.class);
					startActivity(intent);
                    break;   
                // Every other department gets the placeholder code 000000 and stays on this
                // screen.
                default :  
                	Toast.makeText(SyAreaActivity.this, "000000", Toast.LENGTH_SHORT).show(); 
                	mTvfkAreaName.setText("000000");
                	break;
                }   
            }else  
            {  
                // Reached when OK is pressed with no row chosen yet.
                new AlertDialog.Builder(SyAreaActivity.this).setMessage("请您选择受理部门.").show();   
            }  
        }  
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sy_area);
		
		findViews();
		setListensers();
	}
	private void findViews(){
		setHeaderTitle("受理部门");
		
		widget_activity_header_back_save_back = (Button)findViewById(R.id.widget_activity_header_back_save_back);
		widget_activity_header_back_save_back.setText("返回");
		widget_activity_header_back_save_back.getPaint().setFakeBoldText(true);
		
		widget_activity_header_back_save_save = (Button)findViewById(R.id.widget_activity_header_back_save_save);
		widget_activity_header_back_save_save.setText("提交查询");
		widget_activity_header_back_save_save.getPaint().setFakeBoldText(true);
		
		mTvAreaName = (TextView)findViewById(R.id.mTvAreaName);
		mTvfkAreaName = (TextView)findViewById(R.id.mTvfkAreaName);
		
	}
	private void setListensers(){
		setBackButtonDefaultListener();
		mTvAreaName.setOnClickListener(bumen);
	}
	
	/**
	 * A checked item of -1 means no row starts selected. The OK button shares the row listener.
	 */
	private void showSingleChoiceDialog_bumen() {  
    	new AlertDialog.Builder(this).setTitle("请选择受理部门")  
    	.setSingleChoiceItems(bumenOpt, -1, bumenOnClick)  
    	.setPositiveButton("确定", bumenOnClick).show();  
    }  
}
