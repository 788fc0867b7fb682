/*
 * Binds a list of EvidenciaItem entries to rows of the item_evidencia layout and turns taps into
 * calls on an ActionListener, which the hosting screen implements to take, view or delete a
 * picture. A row counts as having a picture when its image name is not null at bind time. Glide
 * loads the picture itself from the item's image path. After the screen changes an item's picture
 * it calls refreshItem, so the row is bound again and its buttons and taps match the new state.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.itsystems.projectsicoamovil.Models.EvidenciaItem;
import com.example.itsystems.projectsicoamovil.Models.Item;
import com.example.itsystems.projectsicoamovil.R;

import java.util.List;

/**
 * The evidence types of a receipt, one row each: its title and description, its picture (the logo while
 * none is taken), and buttons to take the picture and to delete it.
 */
public class EvidenciaAdapter extends RecyclerView.Adapter<EvidenciaAdapter.EvidenciaViewHolder> {

    /** What the rows ask the screen to do for the evidence at a position. */
    public interface ActionListener {
        void confirmDelete(int position);

        void openCamera(int position);

        void openFullImage(View view, int position);
    }

    /**
     * The caller's list is kept as is, without a copy; rows follow its order and size, so changes
     * to it only show after a notify call such as refreshItem.
     */
    private final List<EvidenciaItem> items;
    private final ActionListener listener;
    private final Context context;

    public EvidenciaAdapter(Item item, List<EvidenciaItem> items, ActionListener listener, Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    // Shows the evidence at the position again after its picture changed
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public EvidenciaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EvidenciaViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evidencia, parent, false));
    }

    @Override
    public void onBindViewHolder(EvidenciaViewHolder holder, final int position) {
        EvidenciaItem evidencia = items.get(position);
        // The click listeners below capture this value, so a row keeps it until it is bound again:
        // a tap on the picture opens the full image when a name exists and the camera when it is
        // null.
        final boolean hasPicture = evidencia.getImagenName() != null;
        holder.titulo.setText(evidencia.getTitulo());
        holder.descripcion.setText(evidencia.getDescripcion());
        // Glide cancels any earlier load into a reused row's ImageView, so a recycled row never
        // keeps the previous evidence's picture; the logo shows while the load runs.
        Glide.with(context).load(evidencia.getImagenPath(context)).placeholder(R.drawable.logoapeam).into(holder.imagen);
        holder.imagen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasPicture) {
                    listener.openFullImage(view, position);
                } else {
                    listener.openCamera(position);
                }
            }
        });
        holder.camara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.openCamera(position);
            }
        });
        // GONE rather than INVISIBLE, so the row's layout closes the gap when there is nothing to
        // delete.
        holder.eliminar.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        holder.eliminar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.confirmDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class EvidenciaViewHolder extends RecyclerView.ViewHolder {
        final ImageView imagen;
        final TextView titulo;
        final TextView descripcion;
        final Button camara;
        final Button eliminar;

        EvidenciaViewHolder(View itemView) {
            super(itemView);
            imagen = itemView.findViewById(R.id.imgEvidencia);
            titulo = itemView.findViewById(R.id.txtTitulo);
            descripcion = itemView.findViewById(R.id.txtDescripcion);
            camara = itemView.findViewById(R.id.btnCamara);
            eliminar = itemView.findViewById(R.id.btnEliminar);
        }
    }
}
