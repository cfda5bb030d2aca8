/*
 * Drives a step-by-step identity check. Question data arrives in the fragment arguments or in a
 * web-service reply broadcast. It is turned into a list of AuthQuestion entries, and one question
 * at a time is shown as a radio group with Previous and Next buttons. Lifecycle callbacks, the
 * dialog callback, the receiver's onReceive and the public dispatch entry all pass numeric codes
 * into switch-based dispatchers; the static dispatcher takes the fragment as its first argument
 * and reads and writes its fields directly. Chosen answers are copied into the server's request
 * model and posted through the WebService service, and ResponseReceiver handles the reply. The
 * receiver is registered in onCreate and removed on a successful status or in onDestroy.
 */
package com.cyterex.absa.homeowner.dip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyterex.absa.homeowner.AbstractDispatchBase;
import com.cyterex.absa.homeowner.ApiUrlBuilder;
import com.cyterex.absa.homeowner.AppMainBaseActivity;
import com.cyterex.absa.homeowner.BaseFragment;
import com.cyterex.absa.homeowner.BottomSheetStateListener;
import com.cyterex.absa.homeowner.DipQuestionRadioListener;
import com.cyterex.absa.homeowner.DipVerificationSubmitListener;
import com.cyterex.absa.homeowner.DisclaimerClickListener2;
import com.cyterex.absa.homeowner.HomeDashboardActivity;
import com.cyterex.absa.homeowner.HomeownerHelper;
import com.cyterex.absa.homeowner.R;
import com.cyterex.absa.homeowner.SeedProvider;
import com.cyterex.absa.homeowner.AuthQuestion;
import com.cyterex.absa.homeowner.VerificationQuestionsClickListener;
import com.cyterex.absa.homeowner.customviews.DialogHelper;
import com.cyterex.absa.homeowner.dip.models.DIPDataManager;
import com.cyterex.absa.homeowner.dip.models.LoanTypeSelectionModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.AuthQuestionDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.Option;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.PayDataModel;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.Question;
import com.cyterex.absa.homeowner.dip.models.serverdata.authquestions.QuestionsDTO;
import com.cyterex.absa.homeowner.service.WebService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import uk.co.cyterex.components.customviews.StatusSeekBar;

public class DipVerificationQuestionsFragment extends BaseFragment implements DialogInterface.OnClickListener {

   /**
    * Non-cancelable dialog shown while a request is pending; the receiver dismisses and nulls it
    * at the start of each broadcast, so later null checks see it gone.
    */
   public ProgressDialog progressDialog;
   public RadioGroup optionsGroup;
   /**
    * Rebuilt on every render of a question to hold the counter text.
    */
   private StringBuffer questionBuffer;
   public Button nextButton;
   public Button prevButton;
   private ActionBar actionBar;
   /**
    * One entry per server question, in server order; selectedIndex starts at -1 for nothing chosen
    * and later holds the chosen option's position within that question's options.
    */
   public ArrayList<AuthQuestion> questions;
   public TextView authQuestionText;
   public TextView descText;
   public TextView questionCountInfo;
   /**
    * Position in questions of the question on screen; it starts at 0, so the first render disables
    * Previous.
    */
   public int questionIndex = 0;
   public StatusSeekBar seekBar;
   public DIPDataManager dipDataManager;
   /**
    * Read while rendering; when it reports a joint flow, the counter gets a second line naming the
    * first applicant.
    */
   private LoanTypeSelectionModel loanTypeSelectionModel;
   public ResponseReceiver responseReceiver;
   /**
    * Parsed question response; its pay data is the template that is cloned and filled in on
    * submission, so it must still hold the server's question order.
    */
   public AuthQuestionDataModel authQuestionData;
   /**
    * Stays false until the dialog callback case sets it, and the back query returns its negation.
    */
   private boolean backConfirmed = false;

   /**
    * Used by the block, warning and error dialogs. It cancels the dialog and opens
    * HomeDashboardActivity with FLAG_ACTIVITY_CLEAR_TOP, so if a dashboard instance is already in
    * the task, the activities above it are finished instead of a new copy being stacked.
    */
   public DialogInterface.OnClickListener homeDashboardListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int id) {
         dialog.cancel();
         Intent intent=new Intent(getActivity(), HomeDashboardActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         startActivity(intent);
      }
   };
   /**
    * Retry action offered for tag 13 failures in the receiver: cancels the error dialog, calls
    * dispatchStatic again with the progress message resource and sends a state code to the host
    * through BottomSheetStateListener.
    */
   public DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int id) {
         dialog.cancel();
         dispatchStatic(213130, DipVerificationQuestionsFragment.this, R.string.dip_auth_quest_progress);
         BottomSheetStateListener.dispatchState(145208, hostActivity);
      }
   };
   public View.OnClickListener clickListener = new VerificationQuestionsClickListener(this);

   public DipVerificationQuestionsFragment() {
      new DipVerificationSubmitListener(this);
   }

   /**
    * Reduces the code modulo a value mixed from a constant and SeedProvider.seed(), and the
    * remainder picks the case. Java's remainder takes the dividend's sign, so the positive codes
    * used in this class give a non-negative key. Codes with no case here are passed to
    * BaseFragment.dispatch with the reduced key, not the original code.
    */
   private Object dispatchFragment(int i, Object... objects) {
      int key = i % (0xeb67ebb2 ^ SeedProvider.seed());
      switch (key) {
         // Back query: answers true until the dialog callback case below has set backConfirmed.
         case 3:
            return !backConfirmed;
         case 82:
            // Creation work, which must run before view creation: onCreateView reads actionBar,
            // and the receiver must already be listening when a reply arrives.
            Bundle savedInstanceState =(Bundle)objects[0];
            {
               super.onCreate(savedInstanceState);
               actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
               dipDataManager=DIPDataManager.getDIPDataManager();
               loanTypeSelectionModel=dipDataManager.getLoanTypeSelectionModel();
               // Shows the verification intro dialog as soon as the fragment is created, before
               // any question is on screen.
               DialogHelper.showDialog(208612, hostActivity, R.string.verification, R.string.verification_text);
               responseReceiver = new ResponseReceiver();
               // Registered through LocalBroadcastManager, so only broadcasts sent within this
               // app's process reach the receiver.
               IntentFilter filter = new IntentFilter("com.cyterex.absa.homeowner.intent.action.WEBSERVICE_COMPLETE");
               filter.addCategory(Intent.CATEGORY_DEFAULT);
               LocalBroadcastManager.getInstance(getActivity()).registerReceiver(responseReceiver, filter);
               ((AppMainBaseActivity) hostActivity).setBackTouchEnabled(false);
               return null;
            }
         // View creation: removes the action-bar up affordance, inflates the layout and binds the
         // views that the render case writes to.
         case 86:
            LayoutInflater inflater=(LayoutInflater) objects[0];
            ViewGroup container=(ViewGroup) objects[1];
            Bundle savedInstanceState1=(Bundle) objects[2];
            {
               actionBar.setTitle(getString(R.string.home_loan_decision_in_principle));
               actionBar.setHomeButtonEnabled(false);
               actionBar.setDisplayHomeAsUpEnabled(false);
               View view = inflater.inflate(R.layout.dip_verification_questions_fragment, container, false);

               seekBar = (StatusSeekBar) view.findViewById(R.id.seek_bar);
               seekBar.setProgress(2);
               //ques details
               authQuestionText = (TextView) view.findViewById(R.id.auth_question);

               optionsGroup = (RadioGroup) view.findViewById(R.id.quest_options_radio_grp);
               questionCountInfo = (TextView) view.findViewById(R.id.quest_count_info);
               descText = (TextView) view.findViewById(R.id.desc_text);
               nextButton = (Button) view.findViewById(R.id.btn_next);
               nextButton.setOnClickListener(clickListener);
               prevButton = (Button) view.findViewById(R.id.btn_prev);
               prevButton.setOnClickListener(clickListener);


               // Question data passed in by the caller under the model's class name;
               // getArguments() must be non-null. Without this data nothing is rendered here, and
               // questions appear only once the receiver parses a tag 13 reply.
               authQuestionData = (AuthQuestionDataModel) getArguments().getSerializable(AuthQuestionDataModel.class.getName());
               if (authQuestionData != null) {
                  dispatchStatic(114765, DipVerificationQuestionsFragment.this, authQuestionData);
                  dispatchStatic(124128, DipVerificationQuestionsFragment.this, questionIndex);
                  // The radio listener is attached after the first render, so the clearCheck and
                  // restored check made while building the buttons do not reach it.
                  optionsGroup.setOnCheckedChangeListener(new DipQuestionRadioListener(DipVerificationQuestionsFragment.this));
               }
               return view;
            }
         // Destruction: removes the receiver registered in onCreate when one exists.
         case 87:
            super.onDestroy();
            if (responseReceiver != null) {
               LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(responseReceiver);
            }
            return null;
         // Dialog-button case: marks leaving as confirmed, sets the base class's pending-action
         // flag and replays the back press, which the back query now lets through because
         // backConfirmed is true.
         case 1179:
            DialogInterface dialog=(DialogInterface) objects[0];
            int id=(Integer) objects[1];
            backConfirmed = true;
            hasPendingAction = true;
            getActivity().onBackPressed();
            return null;
      }
      return super.dispatch(key, objects);
   }
   /**
    * Static cases receive the fragment as objects[0] and use its fields directly; the key is
    * reduced the same way as in dispatchFragment, and unmatched codes return null.
    */
   public static Object dispatchStatic(int i, Object... objects) {
      switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
         // Renders the question at questIndex: counter, question text, button states and a fresh
         // radio group. The questions list must already be built, and questIndex must lie in 0 to
         // size minus 1.
         case 2:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment=(DipVerificationQuestionsFragment) objects[0];
            int questIndex=(Integer) objects[1];
            {
               dipVerificationQuestionsFragment.questionBuffer = new StringBuffer(dipVerificationQuestionsFragment.getResources().getString(R.string.verification_question));
               // With 5 questions and questIndex 2, the counter reads the verification_question
               // text followed by " 3 of 5".
               dipVerificationQuestionsFragment.questionBuffer.append(" " + (questIndex + 1) + " of " + dipVerificationQuestionsFragment.questions.size());
               // In a joint flow the counter gets a new line, "for" plus the first name from
               // personal detail 0.
               if (dipVerificationQuestionsFragment.loanTypeSelectionModel.isJointFlow()) {
                  dipVerificationQuestionsFragment.questionBuffer.append("\nfor "+ dipVerificationQuestionsFragment.dipDataManager.getPersonalDetail(0).getFirstName());
               }
               dipVerificationQuestionsFragment.questionCountInfo.setText(dipVerificationQuestionsFragment.questionBuffer.toString());
               AuthQuestion question = dipVerificationQuestionsFragment.questions.get(questIndex);
               dipVerificationQuestionsFragment.authQuestionText.setText(question.text);
               int selectedIndex = question.selectedIndex;
               // Index 0 disables Previous; any later index enables it.
               if (questIndex == 0) {
                  dipVerificationQuestionsFragment.prevButton.setEnabled(false);
               } else {
                  dipVerificationQuestionsFragment.prevButton.setEnabled(true);
               }
               // With 5 questions, index 4 labels the button Continue, and indexes 0 to 3 label it
               // Next.
               if (questIndex == dipVerificationQuestionsFragment.questions.size() - 1) {
                  dipVerificationQuestionsFragment.nextButton.setText("Continue");
               } else {
                  dipVerificationQuestionsFragment.nextButton.setText("Next");
               }
               List<Option> options = new ArrayList<Option>();
               options.addAll(question.options);
               // The old check is cleared before the buttons are removed, so the group keeps no
               // checked id from the previous question when the new buttons reuse ids 0, 1, 2 and
               // so on.
               dipVerificationQuestionsFragment.optionsGroup.clearCheck();
               dipVerificationQuestionsFragment.optionsGroup.removeAllViews();
               for (int optionIndex = 0; optionIndex < options.size(); optionIndex = DisclaimerClickListener2.increment(optionIndex, 1)) {
                  RadioButton button = new RadioButton(dipVerificationQuestionsFragment.getActivity());
                  button.setText(options.get(optionIndex).getAnswer());
                  // Each button's view id equals its option position, so the group's checked id
                  // maps straight back to an index in question.options.
                  button.setId(optionIndex);
                  //restore the previously selected option
                  if (selectedIndex == optionIndex) {
                     // A button checked before addView becomes the group's checked button when
                     // added; a selectedIndex of -1 matches no position, so an unanswered question
                     // shows no selection.
                     button.setChecked(true);
                  }
                  RadioGroup.LayoutParams radioButtonLayoutParams = new RadioGroup.LayoutParams(
                          ViewGroup.LayoutParams.WRAP_CONTENT,
                          ViewGroup.LayoutParams.WRAP_CONTENT);
                  // 5dp is converted to pixels with the display density and truncated by the int
                  // cast; at density 2.0 that is 10 px on each side, and at 1.5 it is 7 px.
                  int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dipVerificationQuestionsFragment.getActivity().getResources().getDisplayMetrics());
                  radioButtonLayoutParams.setMargins(margin, margin, margin, margin);
                  dipVerificationQuestionsFragment.optionsGroup.addView(button, radioButtonLayoutParams);
               }
               return null;
            }
         // Builds and starts the answer submission. Every question needs a selection first: a
         // selectedIndex of -1 makes answerList.get throw IndexOutOfBoundsException. Three
         // name/value pairs are given to ApiUrlBuilder, and their Boolean results are unboxed and
         // dropped.
         case 5:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment1=(DipVerificationQuestionsFragment) objects[0];
            {
               AbstractDispatchBase apiUrlBuilder = new ApiUrlBuilder(16, true,dipVerificationQuestionsFragment1.hostActivity);
               ((Boolean) apiUrlBuilder.dispatch(60893, "opCde","OP0703")).booleanValue();
               ((Boolean) apiUrlBuilder.dispatch(177993, "serVer","2.0")).booleanValue();
               ((Boolean) apiUrlBuilder.dispatch(145205, "channelInd","S")).booleanValue();
               try {
                  // updating the server data model to post the data
                  PayDataModel payDataModel = (PayDataModel) dipVerificationQuestionsFragment1.authQuestionData.getSuccessResponseModel().getPayData().clone();
                  // Pay data and questions DTO are both taken through clone(), and the cloned DTO
                  // gets processAction "Authenticate" before it is set into the cloned pay data.
                  QuestionsDTO questionsDTO = (QuestionsDTO) payDataModel.getQuestionsDTO().clone();
                  questionsDTO.setProcessAction("Authenticate");
                  payDataModel.setQuestionsDTO(questionsDTO);
                  List<Question> proxyQuestionList = questionsDTO.getQuestions();
                  List<Question> questionList = new ArrayList<Question>();

                  // Walks the local questions and the server questions together by position, so
                  // both lists must share order and the server list must be at least as long. Each
                  // server question is cloned, and its answers are cut to one cloned option
                  // flagged as entered; for example, selectedIndex 2 on answers A, B, C, D sends
                  // only C.
                  for (int index = 0; index < dipVerificationQuestionsFragment1.questions.size(); index++) {
                     AuthQuestion question = dipVerificationQuestionsFragment1.questions.get(index);
                     int selectedIndex = question.selectedIndex;
                     Question proxyQuestion = (Question) proxyQuestionList.get(index).clone();
                     questionList.add(proxyQuestion);
                     // getAnswers() must return an ArrayList here; any other List type fails this
                     // cast.
                     ArrayList<Option> answerList = (ArrayList<Option>) proxyQuestion.getAnswers();
                     ArrayList<Option> selectedAnswerList = new ArrayList<Option>();
                     Option selectedOption = (Option) answerList.get(selectedIndex).clone();
                     selectedOption.setIsEnteredAnswerYN(true);
                     selectedAnswerList.add(selectedOption);
                     proxyQuestion.setAnswers(selectedAnswerList);
                  }

                  questionsDTO.setQuestions(questionList);
                  // Only fields marked with Gson's @Expose annotation are written, so unmarked
                  // model fields stay out of the request body.
                  Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                  String jsonData = gson.toJson(payDataModel).toString();
                  ((Boolean) apiUrlBuilder.dispatch(105391, "jsondata", (String) HomeownerHelper.invoke(128830, jsonData))).booleanValue();
               } catch (CloneNotSupportedException e) {
                  // If a clone fails, the stack trace is printed and the request is still sent,
                  // but without the jsondata value.
                  e.printStackTrace();
               }

               // The URL is read from the builder only after all values have been added, which is
               // why this follows the try block.
               String url = (String) apiUrlBuilder.dispatch(159258);
               Intent intent = new Intent(dipVerificationQuestionsFragment1.hostActivity, WebService.class);
               intent.putExtra("url", url);
               // "16" is the tag the receiver compares against to send the reply to the submission
               // handler.
               intent.putExtra("name", "16");
               intent.putExtra("request", "POST");
               dipVerificationQuestionsFragment1.hostActivity.startService(intent);
               return null;
            }
         // Handles the submission reply. In stub, error-stub or session-active mode the body is
         // replaced by the bundled SubmitAuthCCPQuestionsResponse.json. Gson returns null for a
         // null body, which leads to the generic error dialog at the end.
         case 6:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment2=(DipVerificationQuestionsFragment) objects[0];
            String bodyContent=(String) objects[1];
            {
               if (HomeownerHelper.stubMode || HomeownerHelper.errorStubMode || HomeownerHelper.sessionActive) {
                  bodyContent = (String) HomeownerHelper.invoke(14064, "SubmitAuthCCPQuestionsResponse.json", dipVerificationQuestionsFragment2.hostActivity);
               }
               AuthQuestionDataModel authQuestionDataModel = new Gson().fromJson(bodyContent, AuthQuestionDataModel.class);
               if (authQuestionDataModel != null) {
                  if (authQuestionDataModel.getSuccessResponseModel() != null) {
                     // HomeownerHelper check on the parsed model; when it returns false, nothing
                     // further is shown here.
                     if((Boolean) HomeownerHelper.invoke(105394, authQuestionDataModel, dipVerificationQuestionsFragment2.hostActivity)){
                        // Result code 00000 hands the decision to the pay-data status; a status
                        // other than A, NB or N shows nothing.
                        if (authQuestionDataModel.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                           String statusCode = authQuestionDataModel.getSuccessResponseModel().getPayData().getStatusCode();
                           // Status A: the receiver is unregistered before HomeownerHelper is
                           // called with the DIP_ADDITIONAL_DETAILS tag and APPLICANT set to 1, so
                           // later broadcasts no longer reach this fragment.
                           if (statusCode.equals("A")) {
                              Bundle data = new Bundle();
                              data.putInt("APPLICANT", 1);
                              if (dipVerificationQuestionsFragment2.responseReceiver != null) {
                                 LocalBroadcastManager.getInstance(dipVerificationQuestionsFragment2.getActivity()).unregisterReceiver(dipVerificationQuestionsFragment2.responseReceiver);
                              }
                              HomeownerHelper.invoke(135866, dipVerificationQuestionsFragment2.getActivity(), "DIP_ADDITIONAL_DETAILS", data);
                           } else if (statusCode.equals("NB")) {
                              // Status NB: a warning whose only action returns to the dashboard.
                              DialogHelper.showDialog(192219, dipVerificationQuestionsFragment2.getActivity(), dipVerificationQuestionsFragment2.getResources().getString(R.string.warning), dipVerificationQuestionsFragment2.getResources().getString(R.string.user_block_warning_msg), -1, dipVerificationQuestionsFragment2.homeDashboardListener);
                           } else if (statusCode.equals("N")) {
                              // Status N: a two-button dialog; the continue button goes to a
                              // WarningListener built on this fragment, and the other returns to
                              // the dashboard.
                              DialogHelper.showDialog(70438, dipVerificationQuestionsFragment2.getActivity(), dipVerificationQuestionsFragment2.getResources().getString(R.string.user_wrong_ccp_auth_warning_title), dipVerificationQuestionsFragment2.getResources().getString(R.string.user_wrong_ccp_auth_warning_msg), R.string.cont, -1, new WarningListener(dipVerificationQuestionsFragment2), dipVerificationQuestionsFragment2.homeDashboardListener);
                           }
                        } else {
                           // Any other result code: the progress dialog is dropped before the
                           // generic error dialog is shown.
                           if (dipVerificationQuestionsFragment2.progressDialog != null) {
                              dipVerificationQuestionsFragment2.progressDialog.dismiss();
                              dipVerificationQuestionsFragment2.progressDialog = null;
                           }

                           if (authQuestionDataModel.getSuccessResponseModel().getPayHdr().getResMsg() != null) {
                              DialogHelper.showDialog(208612, dipVerificationQuestionsFragment2.hostActivity, R.string.error_title, R.string.com_error);
                           } else {
                              DialogHelper.showDialog(208612, dipVerificationQuestionsFragment2.hostActivity, R.string.error_title, R.string.com_error);
                           }
                        }
                     }
                  } else if (authQuestionDataModel.getFailureResponseModel() != null) {
                     DialogHelper.showDialog(208612, dipVerificationQuestionsFragment2.hostActivity, R.string.error_title, R.string.com_error);
                  } else {
                     DialogHelper.showDialog(208612, dipVerificationQuestionsFragment2.hostActivity, R.string.error_title, R.string.com_error);
                  }
               } else {
                  if (dipVerificationQuestionsFragment2.progressDialog != null) {
                     dipVerificationQuestionsFragment2.progressDialog.dismiss();
                     dipVerificationQuestionsFragment2.progressDialog=null;
                  }

                  DialogHelper.showDialog(208612, dipVerificationQuestionsFragment2.hostActivity, R.string.error_title, R.string.com_error);
               }
               return null;
            }
         // Turns the server's question list into AuthQuestion entries in the same order, with
         // nothing chosen, replacing any earlier list. Options come from getAnswers(), and the
         // submit case indexes the server answers by the same positions.
         case 7:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment3=(DipVerificationQuestionsFragment) objects[0];
            AuthQuestionDataModel authQuestionDataModel1=(AuthQuestionDataModel) objects[1];
            {
               List<Question> seqResQuestions = authQuestionDataModel1.getSuccessResponseModel().getPayData().getQuestionsDTO().getQuestions();
               dipVerificationQuestionsFragment3.questions = new ArrayList<>();
               for (Question q : seqResQuestions) {
                  AuthQuestion question = new AuthQuestion();
                  question.text = q.getQuestion();
                  question.options = q.getAnswers();
                  question.selectedIndex = -1;
                  dipVerificationQuestionsFragment3.questions.add(question);
               }
               return null;
            }
         // Shows a non-cancelable progress dialog whose message comes from a string resource id;
         // case 9 does the same with a ready string. Either one replaces the dialog held in
         // progressDialog.
         case 8:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment4=(DipVerificationQuestionsFragment) objects[0];
            int msgTag=(Integer) objects[1];
            {
               Resources res = dipVerificationQuestionsFragment4.getResources();
               dipVerificationQuestionsFragment4.progressDialog = new ProgressDialog(dipVerificationQuestionsFragment4.hostActivity);
               dipVerificationQuestionsFragment4.progressDialog.setMessage(res.getString(msgTag));
               dipVerificationQuestionsFragment4.progressDialog.setCancelable(false);
               dipVerificationQuestionsFragment4.progressDialog.show();
               return null;
            }
         case 9:
            DipVerificationQuestionsFragment dipVerificationQuestionsFragment5=(DipVerificationQuestionsFragment) objects[0];
            {
               String msg=(String) objects[1];
               dipVerificationQuestionsFragment5.progressDialog = new ProgressDialog(dipVerificationQuestionsFragment5.hostActivity);
               dipVerificationQuestionsFragment5.progressDialog.setMessage(msg);
               dipVerificationQuestionsFragment5.progressDialog.setCancelable(false);
               dipVerificationQuestionsFragment5.progressDialog.show();
               return null;
            }
      }
      return null;
   }

   @Override
   public void onClick(DialogInterface dialog, int whichButton) {
      dispatchFragment(111253, dialog, whichButton);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      dispatchFragment(210862, savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
      return (View) dispatchFragment(25848, inflater, container, savedInstanceState);
   }

   @Override
   public void onDestroy() {
      dispatchFragment(154659);
   }

   @Override
   public Object dispatch(int i, Object... objects) {
      return dispatchFragment(i, objects);
   }

   /**
    * Handles web-service completion broadcasts while registered: omsg carries the body, name
    * carries the operation tag or error_msg, and wsName names the operation on errors.
    */
   public class ResponseReceiver extends BroadcastReceiver {
      private Object dispatchReceiver(int i, Object... objects) {
         switch (i % (0xeb67ebb2 ^ SeedProvider.seed())) {
            case 2:
               Context context=(Context) objects[0];
               Intent intent=(Intent) objects[1];
               // A reply of any kind ends the wait, so the progress dialog is dismissed before the
               // reply is inspected.
               if (progressDialog != null) {
                  progressDialog.dismiss();
                  progressDialog = null;
               }
               if (intent != null) {
                  String bodyContent = intent.getStringExtra("omsg");
                  String OP_CODE = intent.getStringExtra("name");
                  String opName = intent.getStringExtra("wsName");

                  // Error broadcasts: in error-stub mode only wsName 16 goes on, to the submission
                  // handler, which loads its stub body; otherwise a dialog is chosen by body and
                  // tag.
                  if (OP_CODE.equals("error_msg")) {
                     if (HomeownerHelper.errorStubMode) {
                        if (opName != null && opName.equalsIgnoreCase("16")) {
                           dispatchStatic(91344, DipVerificationQuestionsFragment.this, bodyContent);
                        }

                     } else {
                        if (bodyContent != null) {
                           // Body "Error": tag 16 gets a plain error dialog, tag 13 gets retry and
                           // dashboard buttons, and a missing wsName gets the plain dialog.
                           if (bodyContent.equalsIgnoreCase("Error")) {
                              if (opName != null) {
                                 if (opName.equalsIgnoreCase("16")) {
                                    DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                                 } else if (opName.equalsIgnoreCase("13")) {
                                    AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), getString(R.string.com_error), retryListener, homeDashboardListener);
                                 }
                              } else {
                                 DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                              }
                           } else {
                              // Any other body: tag 13 shows it as the retry dialog's message, tag
                              // 16 uses the generic text, a missing wsName shows it in a dialog
                              // with no listener, and any other tag shows nothing.
                              if (opName != null) {
                                 if (opName.equalsIgnoreCase("16")) {
                                    DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                                 } else if (opName.equalsIgnoreCase("13")) {
                                    AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), bodyContent, retryListener, homeDashboardListener);
                                 }
                              } else {
                                 DialogHelper.showDialog(192219, hostActivity, hostActivity.getString(R.string.error_title), bodyContent, -1, null);
                              }
                           }
                        } else {
                           DialogHelper.showDialog(208612, hostActivity, R.string.error_title, R.string.com_error);
                        }
                     }
                  } else {
                     // Success broadcasts: tag 16 goes to the submission handler, tag 13 is the
                     // question reply handled below, and other tags are ignored.
                     if (OP_CODE.equalsIgnoreCase("16")) {
                        dispatchStatic(91344, DipVerificationQuestionsFragment.this, bodyContent);
                     } else if (OP_CODE.equalsIgnoreCase("13")) {
                        if (progressDialog != null) {
                           progressDialog.dismiss();
                           progressDialog = null;
                        }

                        String authQuestResponseJsonStr;

                        // Stub mode reads the bundled AuthQuestionResponse.json instead of the
                        // broadcast body.
                        if (HomeownerHelper.stubMode) {
                           authQuestResponseJsonStr = (String) HomeownerHelper.invoke(14064, "AuthQuestionResponse.json", hostActivity);
                        } else {
                           authQuestResponseJsonStr = bodyContent;
                        }

                        authQuestionData = new Gson().fromJson(authQuestResponseJsonStr, AuthQuestionDataModel.class);
                        if (authQuestionData != null) {
                           if (authQuestionData.getSuccessResponseModel() != null) {
                              if((Boolean) HomeownerHelper.invoke(105394, authQuestionData, hostActivity)){
                                 if (authQuestionData.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("00000")) {
                                    PayDataModel payDataModel = authQuestionData.getSuccessResponseModel().getPayData();
                                    QuestionsDTO questionsDTO = payDataModel != null ? payDataModel.getQuestionsDTO() : null;
                                    if (payDataModel != null && questionsDTO != null) {
                                       // A blocked user gets the block warning instead of
                                       // questions. Otherwise the list is built, questionIndex is
                                       // rendered and the radio listener is attached after the
                                       // render.
                                       if (questionsDTO.getIsUserBlocked()) {
                                          DialogHelper.showDialog(192219, getActivity(), getResources().getString(R.string.warning), getResources().getString(R.string.user_block_warning_msg), -1, homeDashboardListener);
                                       } else {
                                          dispatchStatic(114765, DipVerificationQuestionsFragment.this, authQuestionData);
                                          dispatchStatic(124128, DipVerificationQuestionsFragment.this, questionIndex);
                                          optionsGroup.setOnCheckedChangeListener(new DipQuestionRadioListener(DipVerificationQuestionsFragment.this));
                                       }
                                    } else {
                                       DialogHelper.showDialog(192219, getActivity(), getResources().getString(R.string.error_title), getResources().getString(R.string.com_error), -1, homeDashboardListener);
                                    }
                                 } else if (authQuestionData.getSuccessResponseModel().getPayHdr().getResCde().equalsIgnoreCase("FTR_CCP_BLOCKED")) {
                                    // FTR_CCP_BLOCKED shows the blocked message formatted with
                                    // getSaId from personal detail 0.
                                    DialogHelper.showDialog(192219, getActivity(), getResources().getString(R.string.warning), getString(R.string.dip_blocked_said, dipDataManager.getPersonalDetail(0).getSaId()), -1, homeDashboardListener);
                                 } else {
                                    // Any other result code shows a retry dialog with the server's
                                    // message, or the generic text when the message is null.
                                    String msg = authQuestionData.getSuccessResponseModel().getPayHdr().getResMsg();
                                    if (msg != null) {
                                       AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), msg, retryListener, homeDashboardListener);
                                    } else {
                                       AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), getString(R.string.com_error), retryListener, homeDashboardListener);
                                    }
                                 }
                              }
                           } else if (authQuestionData.getFailureResponseModel() != null) {
                              // A failure model's header message is used the same way; a model
                              // with neither part, or a body that parses to null, gets the generic
                              // retry dialog.
                              String msg = authQuestionData.getFailureResponseModel().getPayHdr().getResMsg();
                              if (msg != null) {
                                 AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), msg, retryListener, homeDashboardListener);
                              } else {
                                 AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), getString(R.string.com_error), retryListener, homeDashboardListener);
                              }
                           } else {
                              AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), getString(R.string.com_error), retryListener, homeDashboardListener);
                           }
                        } else {
                           AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(131329, hostActivity, getString(R.string.error_title), getString(R.string.com_error), retryListener, homeDashboardListener);
                        }
                     }
                  }
               }
            return null;
         }
         return null;
      }
      /**
       * LocalBroadcastManager delivers this on the main thread, so the dialogs and view changes
       * below run on the UI thread.
       */
      @Override
      public void onReceive(Context context, Intent intent) {
         dispatchReceiver(135838, context, intent);
      }
      public Object dispatch(int i, Object... objects) {
         return dispatchReceiver(i, objects);
      }
   }
}
