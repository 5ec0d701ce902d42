/*
 * Lists a fixed set of font files from the app's assets, previewing each one on a sample text, and
 * sets the tapped font on the text view currently selected in the photo editor. The constructor
 * fills fontNames with asset file names, and onBindViewHolder loads each font from "font/" plus
 * its name. It colors a row's background when the row's index equals selectedPosition. A tap casts
 * the listener to TextStyleFragment and that fragment's listener to EditPhotoActivity. It then
 * applies the font with the activity's current style, marks the row and rebinds every row.
 */
package app.editor.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.R;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.activities.EditPhotoActivity;
import com.talvafen.magicvideo.videomaker.videoeditor.musicvideo.view.RoundFrameLayout;

import java.util.ArrayList;

import app.photoeditor.ui.TextStyleFragment;

public final class FontAdapter extends RecyclerView.Adapter {

    public FontAdapter.FontListener listener;
    /**
     * File names inside the assets "font/" folder. Their order is the row order, so the first name
     * added is row 0.
     */
    public ArrayList fontNames;
    public Context context;
    /**
     * Starts at -1, so no row is highlighted until the first tap.
     */
    public int selectedPosition = -1;

    public FontAdapter(FragmentActivity context, FontAdapter.FontListener listener) {
        this.context = context;
        this.listener = listener;
        this.fontNames = new ArrayList();
        this.fontNames.add("Auther Typeface.otf");
        this.fontNames.add("BalihoScript.otf");
        this.fontNames.add("BloomingElegant1.otf");
        this.fontNames.add("Butcherandblock.otf");
        this.fontNames.add("Cucho.otf");
        this.fontNames.add("EnyoSerif-Medium.otf");
        this.fontNames.add("Fairy Tales.otf");
        this.fontNames.add("Fester Bold.otf");
        this.fontNames.add("Fetridge.otf");
        this.fontNames.add("Fort Foundry - Rift-Regular.otf");
        this.fontNames.add("Gotham-Medium.otf");
        this.fontNames.add("Helena.otf");
        this.fontNames.add("Kermel-regular.ttf");
        this.fontNames.add("Latinotype - Queulat Uni.otf");
        this.fontNames.add("LesFruits.ttf");
        this.fontNames.add("Mijas-Ultra.otf");
        this.fontNames.add("Nabila.ttf");
        this.fontNames.add("Outfitter Script.otf");
        this.fontNames.add("QX_LatypeCondensed.ttf");
        this.fontNames.add("Sanelma.otf");
        this.fontNames.add("SanFranciscoDisplay-Medium.otf");
        this.fontNames.add("ShowcaseSans.ttf");
        this.fontNames.add("Smoothy-Cursive.ttf");
        this.fontNames.add("Stringfellows.otf");
        this.fontNames.add("SVN-Bareken.ttf");
        this.fontNames.add("SVN-Candlescript-Pro.otf");
        this.fontNames.add("SVN-Goldeye Type.ttf");
        this.fontNames.add("SVN-Journey-Bold.otf");
        this.fontNames.add("SVN-Pepper-Hands.ttf");
        this.fontNames.add("SVN-Silver.otf");
        this.fontNames.add("SVN-The Carpenter Regular.otf");

    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontAdapter.FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_font, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) viewHolder;
        // Each branch writes backgroundColor on the delegate and then calls update(). The else
        // branch resets the color to transparent because holders are reused, so a recycled row
        // that was highlighted would otherwise keep its color.
        if (this.selectedPosition == i) {
            holder.section.getDelegate().backgroundColor = this.context.getResources().getColor(R.color.icChecked);
            holder.section.getDelegate().update();
        } else {
            holder.section.getDelegate().backgroundColor = this.context.getResources().getColor(android.R.color.transparent);
            holder.section.getDelegate().update();
        }

        // Every bind creates the Typeface from the asset file again. The preview always uses bold
        // italic, whatever style the activity has chosen. For example, row 3 loads "font/"
        // followed by the fourth name in the list.
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "font/" + this.fontNames.get(i));
        holder.demoText.setTypeface(font, Typeface.BOLD_ITALIC);

    }

    @Override
    public final int getItemCount() {
        // The constructor adds 31 names, so the list has 31 rows unless other code changes the
        // public list.
        return this.fontNames.size();
    }

    public final class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView demoText;
        public RoundFrameLayout section;

        public FontViewHolder(View view) {
            super(view);
            demoText = view.findViewById(R.id.txt_font_demo);
            section = view.findViewById(R.id.font_section);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    FontListener listener = getOuter().listener;
                    FontAdapter.FontViewHolder vh = FontViewHolder.this;
                    // The file name is looked up by the holder's adapter position at tap time.
                    String fileName = (String) getOuter().fontNames.get(vh.getAdapterPosition());

                    TextStyleFragment fragment = (TextStyleFragment) listener;
                    EditPhotoActivity activity = (EditPhotoActivity) fragment.listener;

                    // Uses the same "font/" prefix as onBindViewHolder, so the applied font
                    // matches the preview.
                    String fontName = "font/" + fileName;
                    final Typeface typeface = Typeface.createFromAsset(activity.getAssets(), fontName);
                    // Apply the new font with the style currently chosen in the activity
                    if (activity.textStyle == 1) {

                        // textStyle 1 gives bold italic, 2 gives bold and 3 gives italic. Any
                        // other value, such as 0, gives normal.
                        activity.selectedTextView.setTypeface(typeface, Typeface.BOLD_ITALIC);
                    } else if (activity.textStyle == 2) {

                        activity.selectedTextView.setTypeface(typeface, Typeface.BOLD);
                    } else if (activity.textStyle == 3) {
                        activity.selectedTextView.setTypeface(typeface, Typeface.ITALIC);

                    } else {
                        activity.selectedTextView.setTypeface(typeface, Typeface.NORMAL);
                    }

                    // notifyDataSetChanged rebinds all rows, which reloads the preview font of
                    // every visible row from assets.
                    vh.getOuter().selectedPosition = vh.getAdapterPosition();
                    getOuter().notifyDataSetChanged();

                }
            });
        }

        final FontAdapter getOuter() {
            return FontAdapter.this;
        }
    }

    /**
     * Has no methods; the click code casts the stored listener to TextStyleFragment.
     */
    public interface FontListener {

    }
}
