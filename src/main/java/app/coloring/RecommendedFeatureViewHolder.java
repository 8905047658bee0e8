/*
 * Inflates the recommended-feature list item and caches its three feature slots, each a container
 * view with an image and a text, so binding code can fill them without repeated lookups. It sets
 * no content or listeners itself; the public final fields are for whoever binds it.
 */
package app.coloring;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtanor.vas.R;

public class RecommendedFeatureViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * Slots are numbered to match the layout ids feature_1 to feature_3 and their image and text
   * children with the same number.
   */
  public final View featureView1;
  public final ImageView featureImage1;
  public final TextView featureText1;
  public final View featureView2;
  public final ImageView featureImage2;
  public final TextView featureText2;
  public final View featureView3;
  public final ImageView featureImage3;
  public final TextView featureText3;
  
  public RecommendedFeatureViewHolder(ViewGroup paramViewGroup)
  {
    // Inflates with the parent's own context and attachToRoot false, leaving attachment to the
    // RecyclerView.
    super(LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.item_recommended_feature, paramViewGroup, false));
    this.featureView1 = this.itemView.findViewById(R.id.feature_1);
    this.featureView2 = this.itemView.findViewById(R.id.feature_2);
    this.featureView3 = this.itemView.findViewById(R.id.feature_3);
    this.featureImage1 = ((ImageView)this.itemView.findViewById(R.id.feature_image_1));
    this.featureImage2 = ((ImageView)this.itemView.findViewById(R.id.feature_image_2));
    this.featureImage3 = ((ImageView)this.itemView.findViewById(R.id.feature_image_3));
    this.featureText1 = ((TextView)this.itemView.findViewById(R.id.feature_text_1));
    this.featureText2 = ((TextView)this.itemView.findViewById(R.id.feature_text_2));
    this.featureText3 = ((TextView)this.itemView.findViewById(R.id.feature_text_3));
  }
}
