/*
 * Shows the logged-in family's id as a QR code image under a toolbar whose up button returns to
 * the previous screen.
 */
package gais.a855solution.app.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gais.a855solution.app.utils.AppLoginReference;

import net.glxn.qrgen.android.QRCode;

import school.gz.app.R;

public class MyQRCode extends BaseActivity {
    @BindView(R.id.mGeneralToolBar)
    Toolbar mDefaultGeneralToolBar;

    private ImageView mImageQRCode;
    @BindView(R.id.general_title_toolbar)
    TextView mGeneral_title_toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_qr_code);
        // Binding must follow setContentView so that the ids exist, and must precede
        // initDefaultToolBar, which uses the bound toolbar and title fields.
        ButterKnife.bind(this);
        initDefaultToolBar(getResources().getString(R.string.toolbar_qr_code));
        mImageQRCode=this.findViewById(R.id.mGenerateQRCode);

        // A null family id is encoded as an empty string; the text is encoded as UTF-8 before the
        // bitmap is drawn.
        mImageQRCode.setImageBitmap(QRCode.from(AppLoginReference.getConstant(this).onGetFamilyId()!=null?AppLoginReference.getConstant(this).onGetFamilyId():"").withCharset("UTF-8").bitmap());
    }

    private void initDefaultToolBar(String mTitle)
    {
        setSupportActionBar(mDefaultGeneralToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mGeneral_title_toolbar.setText(mTitle);
    }
    /**
     * Home triggers onBackPressed and then, like every other item, is still passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
