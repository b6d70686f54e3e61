/*
 * Handles row taps for the adapters in this package. The type code given at construction decides
 * what the owner adapter is cast to and what is launched. Codes 0, 1 and 3 open CategoryActivity
 * with the entry's title and table, and 2 plays a downloaded file. Code 4 opens a banner link or
 * falls back to CategoryActivity, while 5 or any other code records a history entry and then plays
 * a video. The entry is read from the owner's list at click time, using the position captured at
 * bind time.
 */
package app.home.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.CategoryActivity;
import com.selvivo.sl.Models.DownloadModel;
import com.selvivo.sl.Models.FuncModel;
import com.selvivo.sl.Models.VideoModels;
import com.selvivo.sl.VideoPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import util.UrlHelper;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Cast inside onClick to the class the type code implies; a mismatched pair throws
     * ClassCastException on tap.
     */
    public final RecyclerView.Adapter owner;
    public final int position;

    public ItemClickListener(RecyclerView.Adapter owner, int position, int i) {
        this.type = i;
        this.owner = owner;
        this.position = position;
    }

    /**
     * Set by the caller: CategoryAdapter passes 0, 3 or 4, CategoryListAdapter passes 1 and
     * DownloadedVideoAdapter passes 2.
     */
    public final int type;


    @Override
    public final void onClick(View view) {
        int i = this.type;
        int position = this.position;
        RecyclerView.Adapter adapter = this.owner;
        switch (i) {
            case 0: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                categoryAdapter.getClass();
                Intent intent = new Intent(categoryAdapter.context, CategoryActivity.class);
                // The extras vidTitle and uName carry the entry's title and table value.
                intent.putExtra("vidTitle", ((FuncModel) categoryAdapter.items.get(position)).getTitle());
                intent.putExtra("uName", ((FuncModel) categoryAdapter.items.get(position)).getTable());
                categoryAdapter.context.startActivity(intent);
                return;
            }
            case 1: {
                CategoryListAdapter categoryListAdapter = (CategoryListAdapter) adapter;
                categoryListAdapter.getClass();
                Intent intent = new Intent(categoryListAdapter.context, CategoryActivity.class);
                intent.putExtra("vidTitle", ((FuncModel) categoryListAdapter.items.get(position)).getTitle());
                intent.putExtra("uName", ((FuncModel) categoryListAdapter.items.get(position)).getTable());
                categoryListAdapter.context.startActivity(intent);
                return;
            }
            case 2: {
                DownloadedVideoAdapter downloadedVideoAdapter = (DownloadedVideoAdapter) adapter;


                // Any exception while building or starting the player shows a short "Video
                // Deleted" toast instead.
                try {
                    Intent intent = new Intent(downloadedVideoAdapter.activity, VideoPlayer.class);
                    intent.putExtra("title", ((DownloadModel) downloadedVideoAdapter.items.get(position)).getTitle());
                    intent.putExtra("fullPath", ((DownloadModel) downloadedVideoAdapter.items.get(position)).getTitle());
                    intent.putExtra("poster", ((DownloadModel) downloadedVideoAdapter.items.get(position)).getPoster());

                    intent.putExtra("video", ((DownloadModel) downloadedVideoAdapter.items.get(position)).getVideo());

                    // isFile is true here and false in the streaming cases below; video holds the
                    // path that DownloadedVideoAdapter checks as a File.
                    intent.putExtra("isFile", true);
                    downloadedVideoAdapter.activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(downloadedVideoAdapter.context, "Video Deleted", Toast.LENGTH_SHORT).show();
                }



            }
            // Case 2 ends with this break because its block has no return.
            break;
            case 3: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;
                categoryAdapter.getClass();
                Intent intent = new Intent(categoryAdapter.context, CategoryActivity.class);
                intent.putExtra("vidTitle", ((FuncModel) categoryAdapter.items.get(position)).getTitle());
                intent.putExtra("uName", ((FuncModel) categoryAdapter.items.get(position)).getTable());
                categoryAdapter.context.startActivity(intent);
                return;
            }

            case 4: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) adapter;

                // An empty video string goes to CategoryActivity; a non-empty one is parsed as a
                // URI and handed to whichever app handles ACTION_VIEW.
                if (!((FuncModel) categoryAdapter.items.get(position)).getVideo().isEmpty()) {
                    try {
                        // The intent names no component, so the system picks the handler from the
                        // URI.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(((FuncModel) categoryAdapter.items.get(position)).getVideo()));
                        categoryAdapter.context.startActivity(intent);
                    } catch (Exception e) {

                    }
                } else {
                    Intent intent = new Intent(categoryAdapter.context, CategoryActivity.class);
                    intent.putExtra("vidTitle", ((FuncModel) categoryAdapter.items.get(position)).getTitle());
                    intent.putExtra("uName", ((FuncModel) categoryAdapter.items.get(position)).getTable());
                    categoryAdapter.context.startActivity(intent);
                }
                return;
            }

            case 5: {
                VideoListAdapter videoAdapter = (VideoListAdapter) adapter;
                try {

                    // Time of day in the default locale, for example 3:07:09 PM for a click at
                    // 15:07:09.
                    String timeStamp = new SimpleDateFormat("h:mm:ss aa", Locale.getDefault()).format(new Date());

                    // History is written before the launch, with the raw video value, the
                    // adapter's todayDate and host, and the entry id. If addHistory throws, the
                    // player never starts and the toast shows.
                    videoAdapter.dbHelper.addHistory(((VideoModels) videoAdapter.items.get(position)).getTitle(), videoAdapter.todayDate,
                            ((VideoModels) videoAdapter.items.get(position)).getPoster(), ((VideoModels) videoAdapter.items.get(position)).getVideo(),
                            timeStamp, (String) videoAdapter.host, ((VideoModels) videoAdapter.items.get(position)).getId());

                    Intent intent = new Intent(videoAdapter.context, VideoPlayer.class);
                    intent.putExtra("vidId", ((VideoModels) videoAdapter.items.get(position)).getId());
                    intent.putExtra("title", ((VideoModels) videoAdapter.items.get(position)).getTitle());
                    intent.putExtra("poster", ((VideoModels) videoAdapter.items.get(position)).getPoster());
                    // The player gets the video value after UrlHelper.resolve, unlike the raw
                    // value stored in history.
                    intent.putExtra("video", UrlHelper.resolve(((VideoModels) videoAdapter.items.get(position)).getVideo()));
                    intent.putExtra("isFile", false);

                    videoAdapter.context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(videoAdapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Any code other than 0 to 5 behaves as code 5, and also prints the stack trace on
            // failure.
            default: {
                VideoListAdapter videoAdapter = (VideoListAdapter) adapter;
                try {

                    String timeStamp = new SimpleDateFormat("h:mm:ss aa", Locale.getDefault()).format(new Date());

                    videoAdapter.dbHelper.addHistory(((VideoModels) videoAdapter.items.get(position)).getTitle(), videoAdapter.todayDate,
                            ((VideoModels) videoAdapter.items.get(position)).getPoster(), ((VideoModels) videoAdapter.items.get(position)).getVideo(),
                            timeStamp, (String) videoAdapter.host, ((VideoModels) videoAdapter.items.get(position)).getId());

                    Intent intent = new Intent(videoAdapter.context, VideoPlayer.class);
                    intent.putExtra("vidId", ((VideoModels) videoAdapter.items.get(position)).getId());
                    intent.putExtra("title", ((VideoModels) videoAdapter.items.get(position)).getTitle());
                    intent.putExtra("poster", ((VideoModels) videoAdapter.items.get(position)).getPoster());
                    intent.putExtra("video", UrlHelper.resolve(((VideoModels) videoAdapter.items.get(position)).getVideo()));
                    intent.putExtra("isFile", false);
                    videoAdapter.context.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(videoAdapter.context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            break;
        }
    }
}
