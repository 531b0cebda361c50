/*
 * Shows the face image held by SilentLivenessImageHolder. Each time the fragment resumes it also
 * writes that bitmap as a JPEG to sensetime/face.jpg under the app's files directory. The image
 * view is found in onCreateView, and onResume uses it.
 */
package com.melmenia.homestay.assistant.fra;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melmenia.homestay.assistant.R;
import com.sensetime.liveness.silent.SilentLivenessImageHolder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ResultFragment extends BaseSuperFragment {

    private ImageView mResultImageView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result_page, container, false);

        mResultImageView = view.findViewById(R.id.img_result);

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        Bitmap face = SilentLivenessImageHolder.getImageData();

        // Uses the holder's current bitmap on every resume, so the saved file is overwritten each
        // time.
        saveBitmapToFile(face, new File(getActivity().getFilesDir(), "sensetime/face.jpg").getAbsolutePath());

        mResultImageView.setImageBitmap(SilentLivenessImageHolder.getImageData());
    }

    /**
     * 存储处理结果图片
     *
     * @param bitmap 处理结果
     * @param path   结果保存路径
     */
    private void saveBitmapToFile(Bitmap bitmap, String path) {

        try {
            File file = new File(path);
            // The write happens when the file exists, when mkdirs returns false (for example
            // because the directories already exist), or when createNewFile succeeds.
            if (file.exists() || !file.getParentFile().mkdirs() || file.createNewFile()) {
                BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                // JPEG quality 80 on the 0 to 100 scale.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
                os.close();
            }
        } catch (IOException e) {
            // A failure to open or close the stream is only printed, and onResume continues to set
            // the image.
            e.printStackTrace();
        }
    }

}
