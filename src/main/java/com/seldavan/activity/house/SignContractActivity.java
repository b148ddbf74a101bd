/*
 * Lists a student's contract records. "studentid" is read from the launching intent and sent with
 * CONTRACT_LIST merged into App.requestParams, and the request callback is built with this
 * activity. showContracts is package-private and binds whatever contractList holds at that moment
 * to a new SignContractAdapter.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignContractAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignContractActivity extends Activity {

    String studentId;
    ListView contractListView;
    /**
     * Both lists start empty rather than null, so showContracts never hands a null list to the
     * adapter.
     */
    List contracts = new ArrayList( );
    List contractList = new ArrayList( );

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_contract);
        // The launching intent must carry extras; getExtras() returns null otherwise, and this
        // line throws.
        studentId = this.getIntent( ).getExtras( ).getString("studentid");

        initTitleBar( );
        // Must run before any call to showContracts, because contractListView stays null until it
        // does.
        initViews( );
        loadContracts( );
    }

    private void loadContracts( ) {
        String url = RequestUrl.CONTRACT_LIST.getFullUrl();
        Map<String, Object> paramMap = new HashMap<String, Object>( );
        paramMap.putAll( App.requestParams );
        paramMap.put( "studentid", studentId );
        HttpRequest.request(this, url,
                paramMap,
                new SignContractListCallback( this ) );
    }

    final void showContracts( ) {
        // A new adapter is built on every call instead of notifying the old one.
        SignContractAdapter contractAdapter = new SignContractAdapter( this, contractList );
        contractListView.setAdapter( contractAdapter );
    }

    private void initViews( ) {
        contractListView = ( ListView ) findViewById( R.id.id_sign_contract_listview );
    }

    public void initTitleBar( ) {
        ( ( ImageView ) findViewById( R.id.id_fragment_add_cancelBtn ) ).setOnClickListener( new SignContractCancelListener( this ) );
        ( ( TextView ) findViewById( R.id.id_fragment_add_title_textview ) ).setText( "签约记录" );
        ( ( TextView ) findViewById( R.id.id_fragment_add_end_textview ) ).setVisibility( View.INVISIBLE );
    }
}
