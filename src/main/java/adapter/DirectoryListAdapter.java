/*
 * Feeds a list popup from a fixed list of photo directories, and each row shows a cover, a name
 * and a formatted photo count. The adapter holds the list itself, not a copy, so later edits to it
 * appear on the next redraw, and the RequestManager loads covers into recycled rows.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;

import entity.PhotoDirectory;

import java.io.File;
import java.util.List;

/**
 * The folder popup's rows: cover, name and photo count of each directory.
 */
public final class DirectoryListAdapter extends BaseAdapter {
    public final RequestManager requestManager;
    public final List<PhotoDirectory> directories;

    public DirectoryListAdapter(RequestManager requestManager, List<PhotoDirectory> directories) {
        this.requestManager = requestManager;
        this.directories = directories;
    }

    @Override
    public int getCount() {
        return directories.size();
    }

    @Override
    public PhotoDirectory getItem(int position) {
        return directories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as it is, and only a null convertView inflates a new one.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.__picker_item_directory, parent, false);
        }
        PhotoDirectory directory = getItem(position);
        ImageView cover = view.findViewById(R.id.iv_dir_cover);
        // Rows without a cover path skip the load, and thumbnail(0.1f) first shows a tenth-size
        // image while the full one loads.
        if (directory.coverPath != null) {
            requestManager.load(new File(directory.coverPath)).thumbnail(0.1f).into(cover);
        }
        ((TextView) view.findViewById(R.id.tv_dir_name)).setText(directory.name);
        ((TextView) view.findViewById(R.id.tv_dir_count)).setText(
                parent.getContext().getString(R.string.__picker_image_count, directory.photos.size()));
        return view;
    }
}
