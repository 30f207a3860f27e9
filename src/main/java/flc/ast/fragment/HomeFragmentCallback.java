package flc.ast.fragment;

import flc.ast.dialog.InputPwdDialog;
import flc.ast.dialog.InputQuestionDialog;
import flc.ast.dialog.SetPwdDialog;

import stark.common.basic.utils.SPUtil;

/**
 * Listener of HomeFragment's password dialogs: stores the password, question and answer and moves
 * the flow on. InputPwdDialog verifies the pin itself and calls homeFragment directly.
 */
public class HomeFragmentCallback implements InputPwdDialog.InputPwdListener, SetPwdDialog.SetPwdListener,
        InputQuestionDialog.InputQuestionListener {

    /**
     * Every handler uses this without a null check, so HomeFragment assigns it before showing any
     * dialog.
     */
    public HomeFragment homeFragment;

    @Override
    public void onPasswordSet(String pin) {
        // This is the key HomeFragment reads. Once it is non-empty, later taps on tab 1 ask for
        // the pin.
        SPUtil.putString(homeFragment.getContext(), "password", pin);
        // A first visit still needs a security question before the private tab opens.
        homeFragment.showQuestion(false);
    }

    @Override
    public void onPasswordModified(String pin) {
        SPUtil.putString(homeFragment.getContext(), "password", pin);
        // After a reset the private tab opens directly, without asking the question again.
        homeFragment.showFragment(1);
    }

    @Override
    public void onQuestionSaved(String question, String answer) {
        SPUtil.putString(homeFragment.getContext(), "question", question);
        SPUtil.putString(homeFragment.getContext(), "answer", answer);
        homeFragment.showFragment(1);
    }

    @Override
    public void onAnswerVerified() {
        // The right answer lets the user choose a new password.
        homeFragment.showSetPwd(true);
    }
}
