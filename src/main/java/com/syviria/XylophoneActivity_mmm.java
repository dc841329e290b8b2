package com.syviria;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;

@SuppressLint("WrongConstant")
public class XylophoneActivity_mmm extends AppCompatActivity
{
    public int currentButtonIndex;
    public CountDownTimer timer;
    public int[] menuButtonIds = {R.id.comparte_pkms, R.id.mas_pkms, R.id.apagar_pkms};
    public String action;

    public LinearLayout keysLayout;
    public float keyWidth, keyHeight, width, height;

    /**
     * One slot per key. The length must match soundIds and keyViewIds, because all three are
     * indexed by the same key number.
     */
    public MediaPlayer []players = new MediaPlayer[13];

    public int menuIndex;
    public int maxMenuIndex = 1;
    public int menuState = 0;    // 0:cerrado, 1:abierto
    public int[] soundIds = {R.raw.audio_01, R.raw.audio_02, R.raw.audio_03,
                              R.raw.audio_04, R.raw.audio_05, R.raw.audio_06,
                              R.raw.audio_07, R.raw.audio_08, R.raw.audio_09,
                              R.raw.audio_10, R.raw.audio_11, R.raw.audio_12,
                              R.raw.audio_13};
    public int[] keyViewIds = {R.id.t00_pkms, R.id.t01_pkms, R.id.t02_pkms,
                                R.id.t03_pkms, R.id.t04_pkms, R.id.t05_pkms,
                                R.id.t06_pkms, R.id.t07_pkms, R.id.t08_pkms,
                                R.id.t09_pkms, R.id.t10_pkms, R.id.t11_pkms,
                                R.id.t12_pkms};

    public long remainingMillis;
    public AdView adView;

    //----------------------------------------------------------------------------------------------

    public final void playKey(int targetId)
    {
        // During a drag, ACTION_MOVE keeps firing on the same key, and this check makes it sound
        // only once. It sounds again only after ACTION_UP resets lastKeyIndex or the finger moves
        // to another key.
        if (lastKeyIndex != targetId)
        {
            lastKeyIndex = targetId;
            // Each key owns one player slot. The old player is released before it is replaced, so
            // repeated presses do not pile up live players.
            if (players[targetId] != null) players[targetId].release();
            // The player is started right after creation. The sound restarts from the beginning on
            // each new press of the key.
            players[targetId] = MediaPlayer.create(this, soundIds[targetId]);
            players[targetId].start();
            // animación menú
            advanceMenu();
            // animación tecla
            findViewById(keyViewIds[targetId]).clearAnimation();
            findViewById(keyViewIds[targetId]).startAnimation(
                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onclic2_pkms));
        }//if (lastKeyIndex != targetId)
    }//public final void playKey(int targetId)

    //----------------------------------------------------------------------------------------------

    public final void advanceMenu()
    {
        menuIndex ++;
        // menuIndex cycles through 0..maxMenuIndex. With maxMenuIndex 1 it alternates between 0
        // and 1 on each key press.
        if (menuIndex < 0) menuIndex = maxMenuIndex;
        if (menuIndex > maxMenuIndex) menuIndex = 0;
        // Playing a key while the menu is open closes it with the same animation and timer as the
        // menu button does.
        if (menuState == 1)
        {
            // cierra menú
            findViewById(R.id.menu_pkms).setBackgroundResource(
                    R.drawable.transparemmmmm);
            findViewById(R.id.menu_pkms).clearAnimation();
            findViewById(R.id.menu_pkms).startAnimation(
                    AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onclic_pkms));
            cancelTimer(timer);
            // The close run starts only after one animationMillis delay, so the press animation
            // plays before the buttons start to move.
            timer = createActionTimer(animationMillis, animationMillis, "cierra_menu");
            timer.start();
            menuState = 0;
        }//if (menuState == 1)
    }//public final void advanceMenu()

    //----------------------------------------------------------------------------------------------

    public int animationMillis = 100;
    public int stepMillis = 100;
    /**
     * 1000 lies outside the key range 0..12, so it never matches a key and the next touch always
     * plays.
     */
    public int lastKeyIndex = 1000;        // índice de la tecla pulsada, 1000 si ninguna

    // métodos principales -------------------------------------------------------------------------

    @Override
    public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // trabaja pantalla completa, no ve la barra batería ni el título
        requestWindowFeature(Window.FEATURE_NO_TITLE) ;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_xylophonemmm);

        // la pantalla no se apaga
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // inicia en horizontal
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // inicializa el sdk de la publicidad
        Log.d("ContentValues", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The completion callback is empty, and the ad is requested below without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }//public void onInitializationComplete(InitializationStatus initializationStatus)
        });
        // conjunto de dispositivos identificados para recibir anuncios de prueba
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(
                Arrays.asList("ABCDEF012345")).build());

        // muestra el banner de publicidad
        adView = findViewById(R.id.adViewx);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // referencia a la linearLayout de las teclas
        keysLayout = findViewById(R.id.teclas2_pkms);
        // onTouch, con un solo evento se determina qué tecla se activa
        keysLayout.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                int iniX = (int) event.getX();

                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // Keys are equal-width slots from left to right: a touch at x plays key k
                        // when k*keyWidth < x <= (k+1)*keyWidth, and x = 0 belongs to key 0. For
                        // example, a layout 1300 px wide gives keyWidth 100, so x = 250 plays key
                        // 2 and x = 100 plays key 0.
                        if ((0 <= iniX) && (iniX <= keyWidth))
                        {
                            playKey(0);
                        }//if ((0 <= iniX) && (iniX <= keyWidth))
                        else if ((keyWidth < iniX) && (iniX <= 2 * keyWidth))
                        {
                            playKey(1);
                        }//else if ((keyWidth < iniX) && (iniX <= 2 * keyWidth))
                        else if ((2 * keyWidth < iniX) && (iniX <= 3 * keyWidth))
                        {
                            playKey(2);
                        }//else if ((2 * keyWidth < iniX) && (iniX <= 3 * keyWidth))
                        else if ((3 * keyWidth < iniX) && (iniX <= 4 * keyWidth))
                        {
                            playKey(3);
                        }//else if ((3 * keyWidth < iniX) && (iniX <= 4 * keyWidth))
                        else if ((4 * keyWidth < iniX) && (iniX <= 5 * keyWidth))
                        {
                            playKey(4);
                        }//else if ((4 * keyWidth < iniX) && (iniX <= 5 * keyWidth))
                        else if ((5 * keyWidth < iniX) && (iniX <= 6 * keyWidth))
                        {
                            playKey(5);
                        }//else if ((5 * keyWidth < iniX) && (iniX <= 6 * keyWidth))
                        else if ((6 * keyWidth < iniX) && (iniX <= 7 * keyWidth))
                        {
                            playKey(6);
                        }//else if ((6 * keyWidth < iniX) && (iniX <= 7 * keyWidth))
                        else if ((7 * keyWidth < iniX) && (iniX <= 8 * keyWidth))
                        {
                            playKey(7);
                        }//else if ((7 * keyWidth < iniX) && (iniX <= 8 * keyWidth))
                        else if ((8 * keyWidth < iniX) && (iniX <= 9 * keyWidth))
                        {
                            playKey(8);
                        }//else if ((8 * keyWidth < iniX) && (iniX <= 9 * keyWidth))
                        else if ((9 * keyWidth < iniX) && (iniX <= 10 * keyWidth))
                        {
                            playKey(9);
                        }//else if ((9 * keyWidth < iniX) && (iniX <= 10 * keyWidth))
                        else if ((10 * keyWidth < iniX) && (iniX <= 11 * keyWidth))
                        {
                            playKey(10);
                        }//else if ((10 * keyWidth < iniX) && (iniX <= 11 * keyWidth))
                        else if ((11 * keyWidth < iniX) && (iniX <= 12 * keyWidth))
                        {
                            playKey(11);
                        }//else if ((11 * keyWidth < iniX) && (iniX <= 12 * keyWidth))
                        else if ((12 * keyWidth < iniX) && (iniX <= 13 * keyWidth))
                        {
                            playKey(12);
                        }//else if ((12 * keyWidth < iniX) && (iniX <= 13 * keyWidth))
                        else
                        {   // fuera del rango de las teclas, suena la tecla 9
                            playKey(9);
                        }//else
                        break;
                    case MotionEvent.ACTION_UP:
                        // apaga la marca de tecla anterior
                        lastKeyIndex = 1000;
                        break;
                }//switch (event.getAction())

                // Returning true consumes ACTION_DOWN, and that is what keeps the ACTION_MOVE and
                // ACTION_UP events of the same gesture coming to this listener.
                return true;
            }//public boolean onTouch(View v, MotionEvent event)
        });//keysLayout.setOnTouchListener(new View.OnTouchListener()

        // botón del menú de la derecha, con fondo transparente
        findViewById(R.id.menu_pkms).setBackgroundResource(
                R.drawable.transparemmmmm);
        // le asocia un clic listener
        findViewById(R.id.menu_pkms).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // menuState toggles on each click: 0 opens the menu, 1 closes it. The state
                // changes at once, while the buttons follow later through the timers.
                if (menuState == 0)
                {
                    // abre menú
                    findViewById(R.id.menu_pkms).clearAnimation();
                    findViewById(R.id.menu_pkms).startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onclic_pkms));
                    // Cancelling first stops a half-finished open or close run from racing the new
                    // one.
                    cancelTimer(timer);
                    timer = createActionTimer(animationMillis, animationMillis, "abre_menu");
                    timer.start();
                    menuState = 1;
                }//if (menuState == 0)
                else
                {
                    // cierra menú
                    findViewById(R.id.menu_pkms).setBackgroundResource(
                            R.drawable.transparemmmmm);
                    findViewById(R.id.menu_pkms).clearAnimation();
                    findViewById(R.id.menu_pkms).startAnimation(
                            AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onclic_pkms));
                    cancelTimer(timer);
                    timer = createActionTimer(animationMillis, animationMillis, "cierra_menu");
                    timer.start();
                    menuState = 0;
                }//else
            }//public void onClick(View v)
        });//findViewById(R.id.menu_pkms).setOnClickListener(new View.OnClickListener()

        // clic sobre los botones del menú, busca el botón pulsado
        View.OnClickListener menuButtonListener = new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This searches for the menu button whose id matches the clicked view, and it
                // stops at the first match.
                for (int btnIndex=0; btnIndex<menuButtonIds.length; btnIndex++)
                {
                    if (v.getId() == (menuButtonIds[btnIndex]))
                    {
                        // animación del fondo
                        findViewById(menuButtonIds[btnIndex]).startAnimation(
                                AnimationUtils.loadAnimation(getApplicationContext(), R.anim.onclic_pkms));
                        // Any running menu animation is stopped before the chosen action is
                        // scheduled.
                        cancelTimer(timer);    // cancela el timer animación anterior
                        String action = "";
                        if (btnIndex == 0)
                        {
                            // oculta los botones del menú
                            for (int i=0; i<menuButtonIds.length; i++)
                            {
                                // restaura visibilidad y animación
                                findViewById(menuButtonIds[i]).clearAnimation();
                                findViewById(menuButtonIds[i]).setVisibility(View.INVISIBLE);
                            }//for (int i=0; i<menuButtonIds.length; i++)
                            // Sharing hides the menu buttons at once and marks the menu as closed
                            // without running the close animation.
                            menuState = 0;
                            // compartir URL de la app en Google Play
                            String shareSub = getString(R.string.app_name);
                            //URL de la aplicación en Play Store. Para que se redireccione a la página de
                            //la aplicación en Play Store, debes ya estar PUBLICADO.
                            String packageName = getPackageName();
                            String mensaje = getString(R.string.comparte_pkms);
                            String chooser = getString(R.string.via);

                            Intent sendIntent = new Intent(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            // The share text is the string resource followed by the store page
                            // address built from this package name.
                            mensaje += " https://play.google.com/store/apps/details?id=" +
                                       packageName;
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, mensaje);
                            startActivity(Intent.createChooser(sendIntent, chooser));

                            action = "compartir";
                        }//if (btnIndex == 0)
                        else if (btnIndex == 1)
                        {
                            action = "ver_mas";
                        }//else if (btnIndex == 1)
                        else if (btnIndex == 2)
                        {
                            action = "apagar";
                        }//else if (btnIndex == 2)

                        // The chosen action runs in onFinish after animationMillis, so the button
                        // animation is seen before the action runs. For compartir, onFinish does
                        // nothing, because the chooser has already been started.
                        timer = createActionTimer(animationMillis, animationMillis, action);
                        timer.start();

                        break;
                    }//if (v.getId() == (menuButtonIds[btnIndex]))
                }//for (int btnIndex=0; btnIndex<menuButtonIds.length; btnIndex++)
            }//public void onClick(View v)
        };//View.OnClickListener menuButtonListener = new View.OnClickListener()
        for (int i=0; i<menuButtonIds.length; i++)
        {
            findViewById(menuButtonIds[i]).setOnClickListener(menuButtonListener);
        }//for (int i=0; i<menuButtonIds.length; i++)

        // oculta el primer botón del menú de la derecha
        findViewById(menuButtonIds[menuIndex]).setVisibility(View.INVISIBLE);
    }//public void onCreate(Bundle savedInstanceState)

    @Override
    public void onRestart()
    {
        super.onRestart();
        // A non-zero value means a countdown was cut off by onStop. It resumes for the time that
        // was left, with that time also as the interval, so only its finish action runs.
        if (remainingMillis != 0)
        {
            // recupera el contador, después de volver de otra actividad
            timer = createActionTimer(remainingMillis, remainingMillis, action);
            timer.start();
        }//if (remainingMillis != 0)
        else
        {
            // borra la marca de on del menú
            findViewById(R.id.menu_pkms).setBackgroundResource(
                    R.drawable.transparemmmmm);
            // deja todos los botones preparados para animación
            for (int i=0; i<menuButtonIds.length; i++)
            {
                findViewById(menuButtonIds[i]).setVisibility(View.INVISIBLE);
            }//for (int i=0; i<menuButtonIds.length; i++)
            // With no pending countdown, the menu comes back closed and all its buttons hidden.
            menuState = 0;
        }//else
    }//public void onRestart()

    @Override
    public void onStop()
    {
        super.onStop();

        for (int i=0; i<players.length; i++)
        {
            if (players[i] != null) players[i].release();
        }//for (int i=0; i<players.length; i++)

        // Players are released and the timer cancelled when the screen is no longer visible.
        // remainingMillis keeps its last tick value for onRestart.
        cancelTimer(timer);
    }//public void onStop()

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        width = keysLayout.getMeasuredWidth();
        height = keysLayout.getMeasuredHeight();
        // The layout is split into 13 slots, one per entry in soundIds and keyViewIds. Measured
        // sizes are only valid once the window has focus, which is why they are read here and not
        // in onCreate.
        keyWidth = width / keyViewIds.length;
        keyHeight = height / keyViewIds.length;
    }//public void onWindowFocusChanged(boolean hasFocus)

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event)
    {
        return super.onKeyDown(keyCode, event);
    }//public boolean onKeyLongPress(int keyCode, KeyEvent event)

    // métodos o funciones -------------------------------------------------------------------------

    public final CountDownTimer createActionTimer(final long startInMillis, final long intervalInMillis,
                                             final String actionName)
    {
        // Both callbacks run on the thread that created the timer. Here that is the main thread,
        // so they can touch views directly.
        return new CountDownTimer(startInMillis, intervalInMillis)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // The remaining time and the action name are stored on every tick, so that
                // onRestart can resume an interrupted countdown with the same action.
                remainingMillis = millisUntilFinished;
                action = actionName;

                // currentButtonIndex must be reset to the last button before a cae_boton or
                // sube_boton timer starts. Otherwise the guard stops the run at once.
                if (actionName.equals("cae_boton") && (currentButtonIndex>=0))
                {
                    // aparece botón
                    findViewById(menuButtonIds[currentButtonIndex]).setVisibility(View.VISIBLE);
                    // animación del botón
                    findViewById(menuButtonIds[currentButtonIndex]).clearAnimation();
                    findViewById(menuButtonIds[currentButtonIndex]).startAnimation(
                            AnimationUtils.loadAnimation(
                                    getApplicationContext(), R.anim.botones_menu_pkms));
                    currentButtonIndex --;
                }//if (actionName.equals("cae_boton") && (currentButtonIndex>=0))
                else if (actionName.equals("sube_boton") && (currentButtonIndex>=0))
                {
                    // oculta botón
                    findViewById(menuButtonIds[currentButtonIndex]).setVisibility(View.INVISIBLE);
                    // animación del botón
                    findViewById(menuButtonIds[currentButtonIndex]).clearAnimation();
                    findViewById(menuButtonIds[currentButtonIndex]).startAnimation(
                            AnimationUtils.loadAnimation(
                                    getApplicationContext(), R.anim.botones_menu_sube_pkms));
                    currentButtonIndex --;
                }//else if (actionName.equals("sube_boton") && (currentButtonIndex>=0))
            }//public void onTick(long millisUntilFinished)

            @Override
            public void onFinish()
            {
                // Zero marks "no countdown pending", and it sends onRestart into its reset branch.
                remainingMillis = 0;

                if (actionName.equals("abre_menu"))
                {
                    // anula el contador activo
                    cancelTimer(timer);
                    // lanza una secuencia asíncrona de apariciones de botones
                    currentButtonIndex = menuButtonIds.length - 1;
                    // The run lasts one extra step beyond one step per button. With 3 buttons and
                    // stepMillis 100 that is 400 ms, ticking every 100 ms. The ticks count
                    // currentButtonIndex down from 2 to 0, and the >= 0 guard in onTick skips any
                    // further tick.
                    timer = createActionTimer(
                            stepMillis + menuButtonIds.length * stepMillis,
                            stepMillis,
                            "cae_boton");
                    timer.start();
                }//if (actionName.equals("abre_menu"))
                else if (actionName.equals("cierra_menu"))
                {
                    // anula el contador activo
                    cancelTimer(timer);
                    // lanza una secuencia asíncrona de desapariciones de botones
                    currentButtonIndex = menuButtonIds.length - 1;
                    // Same timing as the opening run, but the buttons are hidden in the same order
                    // from the last to the first.
                    timer = createActionTimer(
                            stepMillis + menuButtonIds.length * stepMillis,
                            stepMillis,
                            "sube_boton");
                    timer.start();
                }//else if (actionName.equals("cierra_menu"))
                else if (actionName.equals("compartir") || actionName.equals("ayudar"))
                {
                    // no hace nada al terminar
                }//else if (actionName.equals("compartir") || actionName.equals("ayudar"))
                else if (actionName.equals("ver_mas"))
                {
                    // abre la página web
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://web.facebook.com/ExamplePage")));
                }// if (actionName.equals("ver_mas"))
                else if (actionName.equals("apagar"))
                {
                    // Ending the activity is delayed by one timer so the button animation can play
                    // first.
                    finish();
                }// if (actionName.equals("apagar"))
                else if (actionName.equals("cae_boton"))
                {
                    // muestra todos los botones
                    for (int i=0; i<menuButtonIds.length; i++)
                    {
                        // restaura visibilidad y animación
                        findViewById(menuButtonIds[i]).clearAnimation();
                        findViewById(menuButtonIds[i]).setVisibility(View.VISIBLE);
                    }//for (int i=0; i<menuButtonIds.length; i++)
                }//else if (actionName.equals("cae_boton"))
                else if (actionName.equals("sube_boton"))
                {
                    // oculta todos los botones
                    for (int i=0; i<menuButtonIds.length; i++)
                    {
                        // restaura visibilidad y animación
                        findViewById(menuButtonIds[i]).clearAnimation();
                        findViewById(menuButtonIds[i]).setVisibility(View.INVISIBLE);
                    }//for (int i=0; i<menuButtonIds.length; i++)
                }//else if (actionName.equals("sube_boton"))
            }//public void onFinish()
        };//return new CountDownTimer(startInMillis, intervalInMillis)
    }//public final CountDownTimer createActionTimer(final long startInMillis, final long intervalInMillis, final String actionName)

    //----------------------------------------------------------------------------------------------

    public final void cancelTimer(CountDownTimer timer)
    {
        // The timer field is null until the first countdown is created, so callers may pass it
        // unchecked.
        if (timer != null) timer.cancel();
    }//public final void cancelTimer(CountDownTimer timer)

}//public class XylophoneActivity_mmm extends AppCompatActivity
