/*
 * Shows the app's saved images as a two-column grid, newest first, and lets the user open or
 * delete each one. onCreate binds the views, places a native ad into a frame, wires the back
 * button and calls setfile. setfile scans the folder named after the app under external storage
 * for .jpg, .jpeg and .png files and fills filelist with their absolute paths. The inner adapter
 * reads filelist directly, so the list and the adapter share that one field, and setfile refills
 * it before attaching a new adapter. Tapping an image hands its File to ActivityOutput through the
 * shared Constant instance; confirming a delete removes the file and calls setfile again to
 * rebuild the grid.
 */
package com.jalmevio.battlefightinjuryeffect;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalmevio.battlefightinjuryeffect.Utils.Constant;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class MyCreationActivity extends AppCompatActivity {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.Rvfilelist)
    RecyclerView Rvfilelist;
    /**
     * Absolute paths of the images shown, in grid order; cleared and refilled by each setfile call
     * and read by position in every adapter callback.
     */
    ArrayList<String> filelist = new ArrayList<>();
    /**
     * Replaced with a new instance on each setfile call rather than being notified of changes.
     */
    SnapRecyclerAdapter fileadapter;
    FrameLayout fl_adplaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; ivBack and Rvfilelist stay null until then.
        ButterKnife.bind(this);

        fl_adplaceholder = findViewById(R.id.fl_adplaceholder);
        loadintertialads.getInstance().showNative(this, fl_adplaceholder);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setfile();
    }

    public void setfile() {
        try {
            // Clearing first keeps a rescan after a delete from appending a second copy of every
            // path already listed.
            filelist.clear();
            String path = Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/";
            File directory = new File(path);
            // Creates the folder if it is absent so listFiles has a directory to read; the boolean
            // result is ignored because an existing folder also returns false.
            directory.mkdirs();
            // listFiles returns null when the path is not a readable directory, which the null
            // check below covers. The suffix test is case-sensitive, so a name ending in .JPG is
            // left out.
            File[] files = directory.listFiles(new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                }
            });
            if (files != null && files.length > 0) {
                try {
                    if (files.length > 1) {
                        // newest first
                        Collections.sort(Arrays.asList(files), new Comparator<File>() {
                            // Orders by lastModified, largest first: with o1 at 2000 and o2 at
                            // 1000, l2 < l1 returns -1 and o1 sorts ahead. Sorting the
                            // Arrays.asList view reorders the files array itself, which the loop
                            // below then reads.
                            public int compare(File o1, File o2) {
                                long l1 = o1.lastModified();
                                long l2 = o2.lastModified();
                                if (l2 < l1) {
                                    return -1;
                                } else if (l1 < l2) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < files.length; i++) {
                    filelist.add(files[i].getAbsolutePath());
                }
            }
            // A fresh layout manager and adapter are set on every call, so after a delete the
            // whole grid is rebuilt from the new filelist.
            Rvfilelist.setLayoutManager(new GridLayoutManager(this, 2));
            Rvfilelist.setHasFixedSize(true);
            fileadapter = new SnapRecyclerAdapter(MyCreationActivity.this);
            Rvfilelist.setAdapter(fileadapter);
        } catch (Exception e) {
            // A failure anywhere above only logs the stack trace, so filelist may be left cleared
            // or partly filled while the grid keeps its previous adapter.
            e.printStackTrace();
        }
    }

    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private LayoutInflater layoutInflater;

        public SnapRecyclerAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @NonNull
        @Override
        public ReyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.filelistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ReyclerViewHolder holder, final int position) {
            try {
                File imgFile = new File(filelist.get(position));

                // getUriForFile throws if no FileProvider is declared with the authority
                // packageName + ".provider", or if the file lies outside its configured paths. The
                // catch below then leaves this cell without an image or click handlers.
                Uri uri = FileProvider.getUriForFile(MyCreationActivity.this, getPackageName() + ".provider", imgFile);

                Glide.with(MyCreationActivity.this).load(uri).into(holder.imgShape);

                holder.imgShape.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(filelist.get(position));
                        // The Intent carries no extras, so the chosen File reaches ActivityOutput
                        // only through this shared field, set just before the start.
                        Constant.getInstance().file = file;
                        Intent in = new Intent(MyCreationActivity.this, ActivityOutput.class);
                        startActivity(in);
                    }
                });

                holder.imgdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        new AlertDialog.Builder(MyCreationActivity.this)
                                .setTitle("Alert!!")
                                .setMessage("Are you sure to delete image ?")
                                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The delete result is not checked; setfile rescans
                                            // the folder either way, so a file that could not be
                                            // removed simply reappears in the grid.
                                            new File(filelist.get(position)).delete();
                                            setfile();
                                            dialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setIcon(R.drawable.logo)
                                .show();

                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // Reads the shared filelist, so the count matches whatever setfile last collected.
            return filelist.size();
        }

        /**
         * Holds the thumbnail and delete button found once per inflated filelistitem row, so
         * binding a recycled row does not repeat the lookups.
         */
        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView imgShape;
            RelativeLayout imgdelete;

            private ReyclerViewHolder(View view) {
                super(view);
                imgShape = view.findViewById(R.id.imgShape);
                imgdelete = view.findViewById(R.id.imgdelete);
            }
        }
    }
}
