/*
 * Draws one upload cell of an order step, either a photo slot or a video slot chosen by
 * step_source_type. If the model already has a receipt URL, the cell shows it: a Glide image, or a
 * video thumbnail with a play button. Otherwise the cell shows the empty placeholder child. Taps
 * open the full image through CommonUtils.imageBrower, or start PlayVideoActivity with the video
 * URL and the step title as the extras "url" and "title".
 */
package com.dorromex.mfts.viewholer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.dorromex.mfts.R;
import com.dorromex.mfts.model.order.OrderImageListContainerModel;
import com.dorromex.mfts.utils.CommonUtils;
import com.dorromex.mfts.utils.Constant;
import com.dorromex.mfts.view.order.PlayVideoActivity;

public class OrderUpLoadImageHolder extends BaseViewHolder<OrderImageListContainerModel.ListBean> {

    RelativeLayout  rl_load_image_container,rl_load_video_container;
    ImageView iv_load_image,iv_load_video, iv_load_video_play,iv_load_image_close;
    TextView  tv_title;
    LinearLayout rl_load_image_child,ll_load_video_child;
    public OrderUpLoadImageHolder(ViewGroup parent) {
        super(parent, R.layout.order_uplaod_image_layout);

        rl_load_image_container=$(R.id.rl_load_image_container);
        rl_load_video_container=$(R.id.rl_load_video_container);
        iv_load_image=$(R.id.iv_load_image);
        iv_load_video=$(R.id.iv_load_video);
        iv_load_video_play=$(R.id.iv_load_video_play);
        iv_load_image_close=$(R.id.iv_load_image_close);
        rl_load_image_child=$(R.id.rl_load_image_child);
        ll_load_video_child=$(R.id.ll_load_video_child);
        tv_title=$(R.id.tv_title);
    }

    @Override
    public void setData(final OrderImageListContainerModel.ListBean data) {
        super.setData(data);
        tv_title.setText(data.getStep_title());
        //step_source_type 1：图片  2：视频
        if (data.getStep_source_type().equals("1")){
            // Each type shows its own container and hides the other, so a recycled cell that
            // switches type does not show both.
            rl_load_image_container.setVisibility(View.VISIBLE);
            rl_load_video_container.setVisibility(View.GONE);

            // With an image present, the placeholder is hidden and the image is loaded. The
            // enlarge action hangs on iv_load_image_close, not on the image view itself.
            if(!TextUtils.isEmpty(data.getReceipt_img())){
                rl_load_image_child.setVisibility(View.GONE);
                CommonUtils.getInstance().setGlideImg(getContext(),data.getReceipt_img(),iv_load_image);
                iv_load_image_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.imageBrower(getContext(),data.getReceipt_img(),iv_load_image_close);
                    }
                });
            }else{

                rl_load_image_child.setVisibility(View.VISIBLE);
            }

        }

        if (data.getStep_source_type().equals("2")){
            rl_load_image_container.setVisibility(View.GONE);
            rl_load_video_container.setVisibility(View.VISIBLE);

            // With a video present, the placeholder hides and the thumbnail and play button
            // appear. Without one, all three flip, so a recycled cell shows only the placeholder.
            if(!TextUtils.isEmpty(data.getReceipt_img())){
                ll_load_video_child.setVisibility(View.GONE);
                iv_load_video_play.setVisibility(View.VISIBLE);
                iv_load_video.setVisibility(View.VISIBLE);
                Log.d("flag","getReceipt_img: "+data.getReceipt_img());
                CommonUtils.getInstance().setGlideVideoImg(getContext(),data.getReceipt_img(),iv_load_video);
                iv_load_video_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent   intent =new Intent(getContext(), PlayVideoActivity.class);
                        // receipt_img may contain Constant.VideoToThumb, and the player then gets
                        // only the text before its first occurrence: if it starts at index 40, the
                        // first 40 characters are passed. A URL without it is passed unchanged.
                        if(data.getReceipt_img().contains(Constant.VideoToThumb)){
                            int index=data.getReceipt_img().indexOf(Constant.VideoToThumb);
                            intent.putExtra("url",data.getReceipt_img().substring(0,index));
                            intent.putExtra("title",data.getStep_title());
                            getContext().startActivity(intent);
                        }else {
                            intent.putExtra("url",data.getReceipt_img());
                            intent.putExtra("title",data.getStep_title());
                            getContext().startActivity(intent);
                        }
                    }
                });
            }else{
                ll_load_video_child.setVisibility(View.VISIBLE);
                iv_load_video_play.setVisibility(View.GONE);
                iv_load_video.setVisibility(View.GONE);
            }
        }
    }
}
