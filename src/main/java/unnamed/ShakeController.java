/*
 * Reacts to a shake on a shake view and is ignored while it animates. It starts the first shake
 * or, with a result already showing, jiggles that result's layout and restarts. Either way it then
 * hides the hint and plays sound 1 from the view's sound pool.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.zhui.client2821106.view.CShakeView;

public class ShakeController
{
  public final CShakeView shakeView;
  
  public ShakeController(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }
  
  public void playShake()
  {
    if (!CShakeView.isAnimating(this.shakeView))
    {
      // No result is showing yet, so this is the first shake.
      if (CShakeView.getResultLayout(this.shakeView).getVisibility() == View.GONE)
      {
        this.shakeView.startShake();
      }
      else
      {
        // Result types 11, 12, 18 and 19 pick the item, coupon, banner and link layout to animate.
        // Other types restart without any animation.
        switch (CShakeView.getResultType(this.shakeView))
        {
        case 13: 
        case 14: 
        case 15: 
        case 16: 
        case 17: 
        default: 
          break;
        case 11: 
          CShakeView.getItemLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
          break;
        case 18: 
          CShakeView.getBannerLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
          break;
        case 19: 
          CShakeView.getLinkLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
          break;
        case 12: 
          CShakeView.getCouponLayout(this.shakeView).startAnimation(CShakeView.getShakeAnimation(this.shakeView));
        }
        this.shakeView.restartShake();
      }
      CShakeView.getHintView(this.shakeView).setVisibility(View.INVISIBLE);
      SoundPlayer soundPlayer = CShakeView.getSoundPlayer(this.shakeView);
      // Playback volume follows the music stream volume as a fraction from 0 to 1. For example, 5 of
      // 15 gives about 0.33.
      float volume = (float)soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      // Priority 1 and loop 0 play the sound once, at normal rate 1.0.
      soundPlayer.soundPool.play(((Integer)soundPlayer.soundMap.get(1)).intValue(), volume, volume, 1, 0, 1.0F);
    }
  }
}
