/*
 * Activity that shows the activity_main layout and, once created, hands itself to the
 * UmDataLoadManager singleton's recommendApps call.
 */
package umeng.game.recommend;

import android.app.Activity;
import android.os.Bundle;

import com.jewels.glory.free.R;

import umeng.game.recommend.china.UmDataLoadManager;

public class Umeng_Game_RecommendActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		UmDataLoadManager.getInstance().recommendApps(this);
	}
}
