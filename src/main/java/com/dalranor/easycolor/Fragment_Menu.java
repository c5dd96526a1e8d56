/*
 * Menu screen: tapping the easy or hard image asks the hosting MainActivity to start a game with
 * that option, and tapping elsewhere on the menu container plays a sound. onCreateView inflates
 * the layout and wires all three views to this fragment's single onClick, which dispatches on view
 * id.
 */
package com.dalranor.easycolor;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class Fragment_Menu extends Fragment implements View.OnClickListener {

    ImageView IV_OptionSimple, IV_OptionComplex;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_main, container, false);
		bindWidgets(v);
		return v;
	}
	
	private void bindWidgets(View v) {
		IV_OptionSimple = v.findViewById(R.id.iv_optioneasy);
		IV_OptionComplex = v.findViewById(R.id.iv_optionhard);
		IV_OptionSimple.setOnClickListener(this);
		IV_OptionComplex.setOnClickListener(this);
		RelativeLayout rl_container = v.findViewById(R.id.menu_container);
		rl_container.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The casts to MainActivity assume this fragment is hosted by it.
		switch (v.getId()) {
            case R.id.iv_optioneasy:
                //StartPlay Fragment
                ((MainActivity) getActivity()).startPlayFragment(Constants.OPTION_EASY);
                break;

            // The hard option shows its notice as a toast, then starts the game anyway.
            case R.id.iv_optionhard:
                //StartPlay Fragment
                Toast.makeText(getActivity(), getResources().getString(R.string.fortablets), Toast.LENGTH_LONG).show();
                ((MainActivity) getActivity()).startPlayFragment(Constants.OPTION_HARD);
                break;
            case R.id.menu_container: //play sound
                // Stops any sound still playing, then plays the bird sound once without looping.
                PlaySound.play(getActivity(), "bird", false);
                break;
		}
	}
}
