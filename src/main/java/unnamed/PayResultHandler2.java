/*
 * Handles a payment result posted to this handler with what 1 and the result text in obj. It cuts
 * out the resultStatus value and checks the signature with signKey from the activity's stored
 * PayResponse. It then either finishes the activity and opens BaseActivity marked as bought, or
 * shows an alert. Other message codes only reach the base handler. Any failure while parsing shows
 * the raw result text instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{

    public PayResultHandler2(WeShopPayActivity weShopPayActivity)
    {
        activity = weShopPayActivity;
    }

    private WeShopPayActivity activity;

    public final void handleMessage(Message msg)
    {
        try
        {
            String resultInfo = (String) msg.obj;// 同步返回需要验证的信息
            switch (msg.what)
            {
                case 1:
                    // Dismissed before parsing, so the progress dialog closes on every outcome of
                    // this message.
                    activity.dismissProgressDialog();
                    try
                    {
                        int k = resultInfo.indexOf("resultStatus=");
                        // Takes everything from just after "resultStatus=" up to and including the
                        // next "}". For ...resultStatus={9000};memo=... this yields "{9000}",
                        // braces included.
                        String s1 = resultInfo.substring(k + "resultStatus=".length(), 1 + resultInfo.indexOf("}", k + "resultStatus=".length()));
                        PayResultParser localPayResultParser = new PayResultParser(resultInfo);
                        // resultStatus 为“9000”则代表支付成功

                        int flag = localPayResultParser.checkSign(WeShopPayActivity.getPayResponse(activity).signKey);
                        // A flag of 1 shows an alert and goes no further; any other value goes on
                        // to the status check.
                        if (flag == 1)
                        {
                            ApiClient.showAlert(activity, activity.getString(2131165224), activity.getResources().getString(2131165416), 17301543);
                        }
                        else
                        {
                            if (s1.equals("{9000}"))
                            {
                                int value = WeShopPayActivity.getRequestCode(activity);
                                // Request code 60235 is returned as the result unchanged; any
                                // other request code gives result 1.
                                if (value != 60235)
                                {
                                    activity.setResult(1);
                                }
                                else
                                {
                                    activity.setResult(60235);
                                }
                                activity.finish();
                                Intent localIntent = new Intent(activity.getBaseContext(), BaseActivity.class);
                                ListItem localListItem = new ListItem();
                                localListItem.actionType = 200003;
                                localIntent.putExtra("buyok", true);
                                localIntent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
                                localIntent.putExtra("ActionItem", localListItem);
                                activity.startActivityForResult(localIntent, 60234);
                            }
                            else
                            {
                                // The text between the braces picks a string resource, so "{4000}"
                                // looks up alpay_error_4000. With no such resource the id is 0 and
                                // getString throws, so the catch below shows the raw result
                                // instead.
                                String str2 = activity.getString(activity.getResources().getIdentifier("alpay_error_" + s1.substring(1, -1 + s1.length()), "string", activity.getPackageName()));
                                ApiClient.showAlert(activity, activity.getString(2131165224), str2, 2130837738);
                            }
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        // The fallback alert shows the unparsed result text itself.
                        ApiClient.showAlert(activity, activity.getString(2131165224), resultInfo, 2130837738);
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
