package com.evletor.apps.picks.ui.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evletor.apps.picks.R;
import com.evletor.apps.picks.models.ChatMessage;
import com.evletor.apps.picks.models.User;
import com.evletor.apps.picks.utils.helpers.FormatUtils;
import com.parse.ParseFile;

import java.util.List;

import timber.log.Timber;

/**
 * adapter class for the league chat messages
 */
public class ChatRecyclerViewAdapter
        extends RecyclerView.Adapter<ChatRecyclerViewAdapter.ViewHolder> {

    /** The m list. */
    private final List<ChatMessage> mChatMessages;

    /** The m listener. */
    private final OnMessageInteractionListener mListener;

    /** Reference to the league owner */
    private final String mLeagueOwnerObjectId;


    /**
     * Instantiates a new chat recycler view adapter.
     *
     * @param items the items
     * @param listener the listener
     */
    ChatRecyclerViewAdapter(final List<ChatMessage> items, final String leagueOwnerObjectID,
                            final OnMessageInteractionListener listener) {
        // The list is kept by reference, not copied. animateTo and the remove/add/move helpers
        // change it in place, so the caller's list changes too.
        mChatMessages = items;
        mListener = listener;
        mLeagueOwnerObjectId = leagueOwnerObjectID;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.content_leaguemessage_item, parent, false);
            return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Get element from your dataset at this position and replace
        // the contents of the view with that element

        holder.mChatMessage = mChatMessages.get(position);

        User chatPoster = holder.mChatMessage.getSender();

        // get the current user's info so we can differentiate between sender & recipient
        User currentUser = User.getUser();

        // If either user is null, the else branch clears the text, avatar and listeners that the
        // recycled holder kept from whatever it showed before.
        if (chatPoster != null && currentUser != null) {
            String currentUserObjectId = currentUser.getObjectId();

            Timber.d("chatPoster name = %s, current User name = %s",
                     chatPoster.getmName(), currentUser.getmName());

            // Sender and current user are matched by object id. The names are only logged.
            boolean isCurrentUser = chatPoster.getObjectId().equals(currentUserObjectId);

            // Alignment is set again on every bind because a recycled holder may still carry the
            // layout rules of a message from the other side.
            setMessageContainerAlignment(holder, isCurrentUser);

            // set the click listener for the viewholder
            holder.mMessageBodyContainer.setOnClickListener(v -> {
                // toggle visibility of post info on click of the chat bubble
                if (holder.mPostInfoView.getVisibility() == View.GONE) {
                    holder.mPostInfoView.setVisibility(View.VISIBLE);
                } else {
                    holder.mPostInfoView.setVisibility(View.GONE);
                }
            });

            // if the user long clicks the post, offer to delete the message
            // set the long click listener for the viewholder
            holder.mMessageBodyContainer.setOnLongClickListener(v -> {
                // With no listener, the long press is still consumed and nothing is deleted.
                if (null != mListener) {
                    // This needs a non-null league owner id, or the long press throws. The owner
                    // is matched against the current user's object id.
                    boolean isLeagueOwner = mLeagueOwnerObjectId.equals(currentUserObjectId);
                    // only the league owner or the message creator may delete
                    if (isLeagueOwner || isCurrentUser) {
                        // the chat message is passed back so the
                        // context Ux can support chat message specific functions
                        mListener.onChatDelete(holder.mChatMessage);
                    }
                }
                // Returning true even when delete is not allowed stops the same press from also
                // firing the click toggle.
                return true; // return true if the callback consumed the  event else false
            });

            holder.mPosterInfoView.setText(holder.mChatMessage.getChatUserDisplayName());

            // Doubled quotes give a literal apostrophe before the two-digit year, and 'at' is
            // literal text. The result is the weekday, month and day, the year, then 24-hour time.
            String postDateFormat = "EEE, MMM d, ''yy" + " 'at' HH:mm";
            String postDate = FormatUtils.getDateFormatted(holder.mChatMessage.getCreatedAt(), postDateFormat,
                                                    null);
            holder.mPostInfoView.setText(postDate);

            holder.mMessageBodyView.setText(holder.mChatMessage.getMessageBody());

            ParseFile avatarFile = chatPoster.getAvatarFile();
            // A missing avatar file becomes an empty URL, so a single check picks the placeholder.
            String imageUrl = avatarFile != null ? avatarFile.getUrl() : "";

            // Both branches load an image, so a recycled holder never keeps another poster's
            // avatar.
            if (!imageUrl.isEmpty()) {
                Glide.with(holder.mAvatarView.getContext())
                     .load(imageUrl)
                     .fitCenter()
                     .into(holder.mAvatarView);
            } else {
                Glide.with(holder.mAvatarView.getContext())
                     .load(R.drawable.grass_bg)
                     .fitCenter()
                     .into(holder.mAvatarView);
            }
        } else {
            holder.mPosterInfoView.setText("");
            holder.mPostInfoView.setText("");
            holder.mMessageBodyView.setText("");
            holder.mMessageBodyContainer.setOnClickListener(null);
            holder.mMessageBodyContainer.setOnLongClickListener(null);
            Glide.with(holder.mAvatarView.getContext())
                 .load(R.drawable.grass_bg)
                 .fitCenter()
                 .into(holder.mAvatarView);
        }

    }

    // messages posted by the current user are aligned to the right,
    // all others to the left, like a text messaging conversation
    private void setMessageContainerAlignment(final ViewHolder holder, boolean isCurrentUser) {
        // Both casts require the avatar and the message container to sit directly inside a
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                holder.mMessageBodyContainer.getLayoutParams();
        RelativeLayout.LayoutParams avatarLP = (RelativeLayout.LayoutParams)
                holder.mAvatarView.getLayoutParams();

        if (isCurrentUser) {
            // position the avatar & container on the right side
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            // addRule with 0 removes a rule. Both side rules are cleared before one is added, so a
            // holder recycled from the other side is not anchored to both edges.
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // The container is cleared of both side rules, then placed left of the avatar.
            lp.addRule(RelativeLayout.RIGHT_OF, 0);
            lp.addRule(RelativeLayout.LEFT_OF, 0);
            lp.addRule(RelativeLayout.LEFT_OF, R.id.avatar);

            // Setting the params again makes the changed rules take effect on the next layout.
            holder.mAvatarView.setLayoutParams(avatarLP);
            holder.mMessageBodyContainer.setLayoutParams(lp);

            holder.mMessageBodyContainer.setBackground(ContextCompat.getDrawable(holder.mView.getContext(),
                                                                                 R.drawable.shape_chat_bubble_sender));
        } else {
            // position the avatar & container on the left side
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            // Mirror of the sender branch: both side rules are cleared, then the left one is
            // added.
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            avatarLP.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            // The container is cleared of both rules, then placed right of the avatar.
            lp.addRule(RelativeLayout.LEFT_OF, 0);
            lp.addRule(RelativeLayout.RIGHT_OF, 0);
            lp.addRule(RelativeLayout.RIGHT_OF, R.id.avatar);

            holder.mAvatarView.setLayoutParams(avatarLP);
            holder.mMessageBodyContainer.setLayoutParams(lp);

            holder.mMessageBodyContainer.setBackground(ContextCompat.getDrawable(holder.mView.getContext(),
                                                                                 R.drawable.shape_chat_bubble));
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mChatMessages.size();
    }

    /**
     * provides a reference to the views for each data item
     * complex data items may need more than one view per item and
     * you provide access to all the views for a data item in a view holder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final View mView;

        /**
         * ButterKnife.bind in the constructor fills these fields, so they must not be private.
         */
        @BindView(R.id.txt_poster_info)    protected TextView mPosterInfoView;
        @BindView(R.id.txt_post_info)      protected TextView mPostInfoView;
        @BindView(R.id.txtx_mesage_body)   protected TextView mMessageBodyView;
        @BindView(R.id.container_mesage_body) protected View mMessageBodyContainer;
        @BindView(R.id.avatar)
        protected ImageView     mAvatarView;

        /**
         * This is set on each bind. The listeners read it when fired, so they act on the message
         * currently shown, not the one bound when they were made.
         */
        ChatMessage mChatMessage;


        /**
         * Instantiates a new view holder.
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);

        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }

    /**
     * Animate to.
     *
     * @param models the models
     */
    void animateTo(List<ChatMessage> models) {
        // Removals, then additions, then moves. Each step works on the list as the step before
        // left it, and the list ends in the same order as models. Matching uses ChatMessage
        // equals.
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    /**
     * Apply and animate removals.
     *
     * @param newModels the new models
     */
    private void applyAndAnimateRemovals(List<ChatMessage> newModels) {
        // The loop runs backwards so that removing index i does not shift the items still to be
        // checked.
        for (int i = mChatMessages.size() - 1; i >= 0; i--) {
            final ChatMessage model = mChatMessages.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    /**
     * Apply and animate additions.
     *
     * @param newModels the new models
     */
    private void applyAndAnimateAdditions(List<ChatMessage> newModels) {
        // New items go in at their target index. Items that are out of place are fixed by the move
        // step.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final ChatMessage model = newModels.get(i);
            if (!mChatMessages.contains(model)) {
                addItem(i, model);
            }
        }
    }

    /**
     * Apply and animate moved items.
     *
     * @param newModels the new models
     */
    private void applyAndAnimateMovedItems(List<ChatMessage> newModels) {
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final ChatMessage model = newModels.get(toPosition);
            // indexOf returns the first equal element, so duplicate messages resolve to the
            // earliest one.
            final int fromPosition = mChatMessages.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Removes the item.
     *
     * @param position the position
     * @return the removed chat message
     */
    private ChatMessage removeItem(final int position) {
        // Every list change is paired with its notify call, so RecyclerView's positions stay in
        // step with the list.
        final ChatMessage model = mChatMessages.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    /**
     * Adds the item.
     *
     * @param position the position
     * @param model    the model
     */
    private void addItem(int position, ChatMessage model) {
        mChatMessages.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Move item.
     *
     * @param fromPosition the from position
     * @param toPosition   the to position
     */
    private void moveItem(int fromPosition, int toPosition) {
        final ChatMessage model = mChatMessages.remove(fromPosition);
        mChatMessages.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Odd and even positions get separate view types, and so separate recycling pools.
        // onCreateViewHolder ignores the type and inflates the same layout for both.
        return isEven(position) ? 1 : 0;
    }

    /**
     * Checks if is even.
     * Logs an error if the modulus computation fails
     *
     * @param integer the integer
     * @return true, if is even
     */
    private boolean isEven(int integer) {
        boolean isEven = true;
        try {
            isEven = integer % 2 == 0;
        } catch (Exception e) {
            Timber.e("ERROR! can't compute modulus of number = %d. Error = %s", integer,
                     e.getLocalizedMessage());
        }

        return isEven;
    }

    /**
     * onChatDelete is called on a long press only when the current user is the league owner or the
     * sender.
     */
    public interface OnMessageInteractionListener {
        void onChatDelete(ChatMessage chatMessage);
    }
}
