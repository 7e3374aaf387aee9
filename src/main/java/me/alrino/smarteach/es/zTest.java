/*
 * Runs a twenty-question Spanish grammar quiz with three options per question, drawing sentences
 * from questionBank. When the "groups" extra is above 0, every question comes from that one
 * category; when it is 0 or below, the categories follow the fixed mix in categoryOrder. Each tap
 * goes to a button listener, which checks the pick against column 6 of the current row and fills
 * the blank through RightSelect or ErrorSelect. Both of these call SaveNext, which writes scores
 * through zScoreModel. After a two-second pause the listener resets the colours, advances
 * questionIndex, quan and left, and calls Update, which takes the next row from the shuffled gen20
 * or gen30 array. Those counters and shuffles survive recreation through onSaveInstanceState and
 * onCreate, and finishing compares the total read at creation with the one read at the end before
 * opening ResDialog.
 */
package me.alrino.smarteach.es;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.window.OnBackInvokedDispatcher;

import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

/**
 * questionIndex and left change only in the delayed runnables of the three button listeners. Those
 * runnables run on the main thread through a Handler created in the click callback, so views and
 * counters are touched from one thread.
 */
public class zTest extends MyActivity {

    String[] sett_list = null;
    /**
     * Holds five result fields read from zScoreModel in onCreate. finishing parses index 4 as the
     * earlier total and uses 0 while that field is null or not a number.
     */
    String[] oldRes = new String[] {null, null, null, null, null};
    /**
     * Mode taken from the "groups" intent extra, with -2 when the extra is absent. Above 0 it is
     * also the category number used for every question; 0 and below take categories from
     * categoryOrder. Only -2 hides the progress bar and reads results through getAllFormated21
     * instead of getAllFormated1.
     */
    int groupId = -2;
    /**
     * Counts wrong answers in this run. Only ErrorSelect raises it; it is shown in the Err view
     * and passed to add1 and ResDialog.
     */
    int errorCount = 0;
    /**
     * Set to 1 by ErrorSelect for the answer being recorded. It is read, and then cleared, only by
     * the per-answer write in SaveNext.
     */
    int errorFlag = 0;
    /**
     * questionIndex is the position in the run (0..19). rowIndex is the row within the current
     * category picked through gen20/gen30.
     */
    int questionIndex = 0;
    int rowIndex = 0;
    /**
     * Category that indexes every questionBank lookup. Update sets it before each question, and
     * RightSelect, ErrorSelect and the listeners read it until the next Update.
     */
    int categoryId = 0;
    /**
     * Counts down from 20 as questions are answered. In mixed mode categoryOrder.length - left is
     * the position in categoryOrder, so left 20 reads entry 0 and left 2 reads entry 18.
     */
    int left = 20;
    /**
     * Counts answers given so far, not correct ones. Each listener's delayed runnable adds one
     * after the pause, and SaveNext adds one early for the twentieth answer so finishing already
     * sees 20. It also drives the progress weights and the Scr view.
     */
    int quan = 0;
    /**
     * Random orders of 0..19 and 0..29 built by mygen and indexed by questionIndex to choose
     * rowIndex. gen30 serves the 30-row categories, and since questionIndex stays below 20 when
     * Update runs, only its first 20 entries are read.
     */
    Integer[] gen20, gen30;
    /**
     * Category for each position of the run in mixed mode: three each of 7, 1, 3 and 9, and two
     * each of 2, 4, 5 and 6, twenty in all. Update indexes it as length - left with left starting
     * at 20, so a shorter array would give a negative index.
     */
    Integer[] categoryOrder = new Integer[]{7, 7, 7, 1, 1, 1, 2, 2, 3, 3, 3, 4, 4, 5, 5, 6, 6, 9, 9, 9};
    /**
     * Each row holds, all as strings: category number, a column not read here, the sentence with
     * ___, options 1 to 3, and the correct option as 1..3. Categories 1 to 6 have 20 rows, while 7
     * and 9 have 30. Categories 8, 10 and 11 hold one empty row, so reading any column there
     * throws ArrayIndexOutOfBoundsException. questionBank[1].length, which is 20, serves as the
     * run length.
     */
    String[][][] questionBank = {{                     // index 0 is unused so categories are addressed by their number
    },
            {   /* pronouns1 */
                    {"1", "1", "Hace tiempo no sabemos nada de ___.",              "ellos",        "me",      "nos",        "1"},
                    {"1", "1", "En la calle estoy a ___.",                         "contigo",      "yo",      "ti",         "3"},
                    {"1", "1", "¿Preguntas ___.",                                  "a mí",         "de mí",   "en mí",      "2"},
                    {"1", "1", "Hablamos de ___.",                                 "vosotros",     "os",      "usted",      "3"},
                    {"1", "1", "Vamonos ___ al parque.",                           "a usted",      "en usted","con usted",  "3"},
                    {"1", "1", "Amo ___.",                                         "en ti",        "a ti",    "de ti",      "1"},
                    {"1", "1", "Comprasteis ___ mucho pan.",                       "de ella",      "de él",   "a él",       "3"},
                    {"1", "1", "Conversaron ___ mucho tiempo.",                    "de ti",        "contigo", "con usted",  "1"},
                    {"1", "1", "Hemos preparado ___ muchas cosas.",                "a vosotros",   "de vosotros", "a ti",   "2"},
                    {"1", "1", "Podéis conversar ___.",                            "con ella",     "a ella",  "de ella",    "3"},
                    {"1", "2", "Los cuadernos son ___.",                            "míos",        "mío",     "suyos",      "1"},
                    {"1", "2", "Dice que la mesa es ___.",                          "suya",        "vuestra", "suyo",       "1"},
                    {"1", "2", "Por aquí está la silla ___.",                       "nuestra",    "nuestras", "nuestro",     "1"},
                    {"1", "2", "Las camisas son ___.",                              "vuestra",    "nuestra",  "vuestras",    "3"},
                    {"1", "2", "La habitación es ___.",                             "suya",       "suyo",    "mía",          "1"},
                    {"1", "2", "Los libros son ___.",                              "nuestro",  "nuestros",  "nuestras",       "2"},
                    {"1", "2", "Veo que el abrigo es ___.",                         "suyo",     "suyos",     "tuyo",           "1"},
                    {"1", "2", "En armario hay tres pantalones ___.",               "mío",      "tuyas",     "míos",           "3"},
                    {"1", "2", "La pluma es ___.",                                  "tuyo",     "tuya",      "suya",           "2"},
                    {"1", "2", "El niño es ___.",                                   "vuestra",  "suyo",      "vuestro",        "3"},
            },
            {   /* articles1 */
                    {"2", "1", "Mi hermano estudia en ___ Universidad de Barcelona.",               "el",      "un",    "la",         "3"},
                    {"2", "1", "Madrid es ___ capital de España.",                                  "un",      "la",    "el",         "2"},
                    {"2", "1", "___ Cantábrico es abrupto y rocoso.",                               "el",      "un",    "una",        "1"},
                    {"2", "1", "El médico mira el reloj y hace ___ gesto de impaciencia.",          "la",      "un",    "las",        "2"},
                    {"2", "1", "El viajero, a la caída de ___ tarde, baja hasta el río.",           "la",      "un",    "las",        "1"},
                    {"2", "1", "Por ___ mañana siempre me tomo una taza de café.",                  "una",     "la",    "un",         "2"},
                    {"2", "1", "El hombre habla dando gritos, levantando ___ brazos.",              "los",     "las",    "un",        "1"},
                    {"2", "1", "Todas ___ tardes salgo a dar un paseo.",                            "el",     "los",    "las",        "3"},
                    {"2", "1", "___ ausencia de Laura pesa en mi ánimo.",                           "un",      "la",    "una",        "2"},
                    {"2", "1", "Vamos pensando en hacer ___ viaje a España en coche.",              "un",     "la",     "una",        "1"},
                    {"2", "1", "Mi hermana tiene ___ ojos azules.",                                 "las",    "un",     "los",        "3"},
                    {"2", "1", "___ España de hoy es un país desarrollado.",                         "el",    "la",     "las",         "2"},
                    {"2", "1", "No quiero ___ pera que me diste.",                                  "la",    "el",     "un",          "1"},
                    {"2", "1", "Hoy disfrutamos de ___ sol espléndido. ",                            "el",    "la",     "un",         "3"},
                    {"2", "1", "Bebimos ___ jugo de uvas excelente.",                                "un",    "las",   "unas",        "1"},
                    {"2", "1", "Era ___ desagradable novedad.",                                     "una",    "un",     "la",         "1"},
                    {"2", "1", "Un hombre es viejo a ___ setenta años.",                             "el",   "los",    "un",         "2"},
                    {"2", "1", "___ gato bebe leche.",                                               "el",   "la",     "un",         "1"},
                    {"2", "1", "El señor no está en ___ patio.",                                      "la",   "el",    "un",         "2"},
                    {"2", "1", "___ chicos vienen hoy.",                                              "los",   "las",   "unas",       "1"},
            },
            {   /* time1 */
                    {"3", "1", "Vengo a casa ___ las 11 de la mañana.",             "a",       "de",       "con",            "1"},
                    {"3", "1", "Vuelven al trabajo ___ la una de la tarde.",        "a",       "en",       "de",             "1"},
                    {"3", "1", "___ dos horas estamos en casa.",                    "para",    "en",       "de",             "2"},
                    {"3", "1", "___ agosto me voy a Italia a ver a mi novio.",      "por",      "con",      "en",            "3"},
                    {"3", "1", "___ invierno no salgo de casa por el frío.",        "en",       "para",     "de",            "1"},
                    {"3", "1", "Volvemos ___ 15 días.",                             "en",       "a",        "con",           "1"},
                    {"3", "1", "Todos los lunes vienen a casa ___ la medianoche.",  "en",       "a",        "de",            "2"},
                    {"3", "1", "Van a buscar a los niños ___ las cuatro y media de la tarde.","a","de",   "en",            "1"},
                    {"3", "1", "Despiértame ___ las seis en punto.",                "en",       "con",   "a",            "3"},
                    {"3", "1", "Yo naci ___ noviembre.",                            "en",       "a",        "de",           "1"},
                    {"3", "1", "___ estoy jugando en las grandes ligas.",           "antes de",  "ahora", "en 2 días",        "2"},
                    {"3", "2", "Te veré ___.",                                      "ayer",      "antes de","después",        "3"},
                    {"3", "2", "___ de amanecer.",                                  "a",         "después", "con",            "2"},
                    {"3", "3", "Hace buen tiempo ___.",                             "hoy",      "con",      "para",           "1"},
                    {"3", "3", "Necesito el día libre ___.",                        "con",      "mañana",   "de",             "2"},
                    {"3", "3", "El invierno llegará ___.",                          "ayer",    "en una semana","con",          "2"},
                    {"3", "3", "___ salimos en Madrid.",                            "con",      "ayer",     "de",            "2"},
                    {"3", "3", "¿Cuándo hablaste con ella por ___?",                "última vez",  "ahora", "mañana",            "1"},
                    {"3", "3", "Visitaremos el museo ___.",                          "hace dos semanas",   "ayer", "la próxima vez","3"},
                    {"3", "3", "Te lo envié ___.",                                   "en tres días", "hace tres días",         "para",      "2"},
            },
            {   /* place1 */
                    {"4", "1", "El cielo está ___ mí.",                                       "al lado de",    "detrás de",    "arriba de",           "3"},
                    {"4", "1", "La tienda de móviles está ___ mi casa.",                       "abajo de",     "cerca de",     "entre",           "2"},
                    {"4", "1", "El viejo roble está ___ mi casa.",                             "al lado de",      "en",          "arriba de",         "1"},
                    {"4", "1", "El jardín está ___ mi casa.",                                   "sobre",          "abajo de",    "delante de",         "3"},
                    {"4", "1", "El gallinero está ___ mi casa.",                                "detrás de",       "en",         "encima de",           "1"},
                    {"4", "1", "Hay leche ___ la sopa.",                                        "cerca",          "abajo",       "en",            "3"},
                    {"4", "1", "La gata ahora está ___ la mesa.",                               "en",            "encima de",    "entre",           "2"},
                    {"4", "1", "El hospital está ___ la farmacia.",                             "enfrente de",     "arriba de",    "abajo de",           "1"},
                    {"4", "1", "La tienda está ___ dos edificios más grandes.",                "debajo",         "entre",         "sobre",            "2"},
                    {"4", "1", "El hombre y la mujer están ___ la mesa.",                      "en",            "dentro de",    "encima de",           "1"},
                    {"4", "1", "Las copas y la botella están ___ la mesa.",                    "entre",         "encima de",    "abajo de",          "2"},
                    {"4", "1", "La mesa está ___ las sillas.",                                  "abajo de",    "arriba de",     "entre",           "3"},
                    {"4", "1", "La fábrica está ___ del humo.",                                  "abajo",        "entre",       "dentro de",           "1"},
                    {"4", "1", "La comida está ___ la canasta.",                                "sobre",       "en",            "arriba de",              "2"},
                    {"4", "1", "La revista está ___ la mesa.",                                   "sobre",      "arriba",        "entre",            "1"},
                    {"4", "1", "La cocina está ___ del restaurante.",                             "alrededor",  "dentro",        "cerca",             "2"},
                    {"4", "1", "La gente está ___ la estatua.",                                    "dentro de", "alrededor de",    "en",            "2"},
                    {"4", "1", "Un perro está ___ la silla.",                                      "debajo de",  "alrededor de", "dentro de",         "1"},
                    {"4", "1", "La tienda está ___ del banco.",                                   "encima",      "detrás",       "entre",           "2"},
                    {"4", "1", "Mi trabajo actual es más ___ que el anterior.",                     "interesantísimo", "interesantes","interesante","3"},
            },
            {   /* comparative */
                    {"5", "1", "Es la idea ___ de todas.",                               "menos aburrida",  "que aburrida",    "como aburrida",     "1"},
                    {"5", "1", "Para mí es el ___ regalo del mundo.",                     "mejor",           "bueno",           "malo",             "1"},
                    {"5", "1", "Es la ___ conversación que he tenido en mi vida.",          "malo",           "peor",            "grande",            "2"},
                    {"5", "1", "Su hermano es más ___ y atento que tú.",                   "inteligentes",   "inteligentísimo", "inteligente",       "3"},
                    {"5", "1", "Es el chico ___ de nuestra clase.",                        "más bajo",       "bajos",           "baja",              "1"},
                    {"5", "1", "Es la película ___ y entretenida.",                        "interesantísima","interesante",     "interesantísimo",    "1"},
                    {"5", "1", "Juan es su ___ amigo.",                                    "bueno",          "malo",              "mejor",              "3"},
                    {"5", "1", "Es la pregunta ___ de todas.",                             "más fácil",      "fácil",            "más",                  "1"},
                    {"5", "1", "Alex es el mayor y ___ de todos ellos.",                   "serio",         "más serio",       "seria",            "2"},
                    {"5", "1", "¿El ___ tema para conversar? Los coches.",                "peor",           "mayor",              "menor",            "1"},
                    {"5", "1", "Es la ___ de sus desdichas.",                              "malo",           "pequeño",            "menor",             "3"},
                    {"5", "1", "España es el ___ país.",                                   "mejor",          "mejore",            "mejora",            "1"},
                    {"5", "1", "Los bocadillos son ___ que la papilla.",                   "sano",           "sana",              "menos sanos",         "3"},
                    {"5", "1", "¿Qué vestido te parece ___?",                              "más elegantes",  "más elegante",      "más elegant",         "2"},
                    {"5", "1", "Anna es la ___ de todas mis amigas.",                      "menos habladora","menos hablador",   "menos habladores",     "1"},
                    {"5", "1", "Es la decisión ___.",                                      "facilísimos",    "facilísima",    "facilísimo",           "2"},
                    {"5", "1", "Jandro es el ___ de todos mis conocidos.",                  "menos honrado",  "menos honrada",    "menos honrados",      "1"},
                    {"5", "1", "Es una asignatura ___.",                                   "dificilísimo",  "dificilísimos",    "dificilísima",        "3"},
                    {"5", "1", "El chico ___ divertido.",                                   "que",            "más",               "como",              "2"},
                    {"5", "1", "El cuento ___ leído.",                                      "menos",          "que",               "como",              "1"},
            },
            {   /* questions1 */
                    {"6", "1", "¿___ vas a comprar?",                                  "qué",          "quién",    "cómo",          "1"},
                    {"6", "1", "¿___ película vas a ver?",                             "qué",          "de quién", "cómo",          "1"},
                    {"6", "1", "¿___ color es?",                                       "dónde",        "cuánto",   "qué",           "3"},
                    {"6", "1", "¿___ está aquí?",                                      "cómo",         "quién",    "dónde",         "2"},
                    {"6", "1", "¿___ está sentado a tu lado?",                        "quién",        "dónde",    "de quién",      "1"},
                    {"6", "1", "¿___ tiempo necesitáis para prepararos?",      "por qué",      "qué",      "cuánto",        "3"},
                    {"6", "1", "¿___ se llama tu amigo?",                              "cuándo",       "cómo",     "cuánto",        "2"},
                    {"6", "1", "¿___ quedamos mañana y a qué hora?",                  "dónde",        "quién",    "por qué",       "1"},
                    {"6", "1", "¿___ son estas cosas rojas que están sobre la mesa?", "cómo",         "quién",    "de quién",      "3"},
                    {"6", "1", "¿___ has abierto esta lata?",                          "cómo",         "cuándo",   "cuánto",        "1"},
                    {"6", "1", "¿___ voy a la calle Alcalá?",                          "dónde",        "por qué",  "cómo",          "3"},
                    {"6", "1", "¿___ nos llama?",                                      "de quién",     "cuánto",   "cuándo",        "3"},
                    {"6", "1", "¿De ___ somos? Somos de Francia.",                    "cuándo",       "dónde",    "por qué",       "2"},
                    {"6", "1", "¿___ tienes la reunión?",                             "qué",          "cómo",     "cuándo",        "3"},
                    {"6", "1", "¿___ te ríes de mí?",                                  "dónde",        "de quién", "por qué",       "3"},
                    {"6", "1", "¿___ amigas vienen contigo?",                          "cuántas",      "cuándo",   "cuánto",        "1"},
                    {"6", "1", "¿___ clases tienes hoy?",                              "cómo",         "cuántas",  "de quién",      "2"},
                    {"6", "1", "¿___ están tus padres?",                               "cómo",         "qué",      "cuánto",        "1"},
                    {"6", "1", "¿A ___ vas?",                                          "cuánto",       "dónde",    "qué",           "2"},
                    {"6", "1", "¿Desde ___ vivís aquí?",                               "por qué",      "dónde",    "cuándo",        "3"},
            },
            {   /* conjugation */
                    {"7", "1", "Antes yo ___ en una empresa internacional.",              "trabajar",       "trabajo",       "trabajaba",      "3"},
                    {"7", "1", "En mi casa el ascensor no ___ nunca.",                      "funcionaba",     "funcionar",     "funcionado",     "1"},
                    {"7", "1", "En otoño normalmente ___ mucho.",                           "llover",           "llovía",       "llovido",         "2"},
                    {"7", "1", "Mi abuela ___ el pelo largo y liso.",                       "tengo",           "teniaron",      "tenía",          "3"},
                    {"7", "2", "Mi amigo ___ un coche la semana pasada.",                   "compró",          "comprar",       "compráu",        "1"},
                    {"7", "2", "Mi hermano ___ durante 3 años en esa empresa.",              "trabajé",        "trabajado",     "trabajó",       "3"},
                    {"7", "2", "Ella ___ su bicicleta vieja.",                                "vendió",         "vender",       "vendo",          "1"},
                    {"7", "2", "Miguel y Lora ___ en Londres.",                                  "vivir",      "vivo",          "vivieron",       "3"},
                    {"7", "3", "Este mes Mario ___ en Paris.",                               "ha estada",      "ha estado",     "ha estados",     "2"},
                    {"7", "3", "Este año ___ mucho más que el año anterior.",               "ha llovido",    "ha llovida",    "ha llovidos",     "1"},
                    {"7", "3", "No ___ al consulado esta semana.",                           "he ida",       "he idas",       "he ido",          "3"},
                    {"7", "3", "Nunca ___ en Inglaterra.",                                   "he estado",       "he estada",     "he estados",     "1"},
                    {"7", "4", "Cuando Juan llegó el tren ya ___.",                 "había salida",  "había salido",  "había salidas",  "2"},
                    {"7", "4", "Nadie sabía qué ellos ___.",                         "habías hecho", "había hecho", "habían hecho",   "3"},
                    {"7", "4", "Yo creía que mi hermano ___ la semana pasada.",      "había llegada",  "había llegados","había llegado",  "3"},
                    {"7", "4", "Les preguntamos si ellos ___ a sus abuelos.",        "habían visitado", "habías visitado","había visitado", "1"},
                    {"7", "5", "En cuanto ___, llegó el profesor.",                   "hubimos acabado", "hubiste acabado","hube acabado", "1"},
                    {"7", "5", "Cuando Ricardo ___ una carta, conoció todos.",        "hubo recibidas", "hubo recibida","hubo recibido",  "3"},
                    {"7", "5", "En cuanto Alex ___ su trabajo, se fue a comer.",      "hubo terminada", "hubo terminado","hubo terminados","2"},
                    {"7", "5", "Tan pronto que María ___, se compró un\u0430 casa.",  "hubo cobrado", "hube cobrado",   "hubimos cobrado", "1"},
                    {"7", "6", "Yo ___ en Barcelona.",                                "vivar",        "vivo",           "vivé",           "2"},
                    {"7", "6", "Las clases de español ___ dos horas.",                "duro",         "durar",          "duran",          "3"},
                    {"7", "6", "El sábado ella no ___.",                              "estudia",      "estudiar",       "estudio",        "1"},
                    {"7", "6", "El agua ___ a 100 grados.",                           "hervir",       "herví",          "hierve",         "3"},
                    {"7", "7", "El próximo mes ___ la casa.",                         "vendo",        "venderé",        "vendí",          "2"},
                    {"7", "7", "Mañana ___ a nuestros amigos.",                       "visitaremos",  "visitar",        "visité",         "1"},
                    {"7", "7", "___ el examen de historia la semana que viene.",      "tomar",        "tomo",           "tomaré",         "3"},
                    {"7", "8", "Dentro de 3 años, ___ mis estudios.",                 "habrás acabado","habré acabado", "habrán acabado","2"},
                    {"7", "8", "Cuando te despiertes te ___ el desayuno.",            "habré preparado","habrás preparado","habrá preparado","1"},
                    {"7", "8", "En dos meses habremos ___ el trabajo.",               "terminadas",   "terminados",     "terminado",      "3"},
            },
            {
                    {}
            },
            {   /* tenses */
                    {"9", "9", "___ las 5-00, cuando me desperté.",                   "fue",        "eran",       "era",           "2"},
                    {"9", "9", "Antes yo ___ 12 horas al día.",                       "trabajaba",  "trabajé",    "trabajaban",    "1"},
                    {"9", "9", "Nosotros ___, cuando él llamó.",                      "cenámos",    "cenaba",     "cenábamos",     "3"},
                    {"9","10", "Ellos no ___ la luz en la terraza.",                   "encender",   "encendieron","enciendo",      "2"},
                    {"9","10", "¿Qué ___ para el desayuno?",                           "comí",        "como",      "comiste",       "3"},
                    {"9","10", "Él se ___ temprano.",                                  "despertó",   "despertar",  "despertado",   "1"},
                    {"9","11", "Esta mañana ___ un café y una tostada.",               "he desayunada","he desayunados","he desayunado","3"},
                    {"9","11", "Este año ___ en Alemania.",                            "hemos estudiada","hemos estudiado","hemos estudiadas","2"},
                    {"9","12", "Cuando Alex llegó ella ya ___.",                        "habías salido","habían salido", "había salido",    "3"},
                    {"9","12", "El tren salió después de que nosotros ___.",            "habíamos llegado", "había llegado", "habías llegado", "1"},
                    {"9","13", "La tienda ___ a las 10.00.",                            "abre" ,          "abrir",    "abro",             "1"},
                    {"9","13", "Ella ___ en Valencia.",                                 "vivir" ,         "vive",     "vivo",             "2"},
                    {"9","14", "Así que él ___ la puerta, el silencio invadió nuestra habitación.", "hube cerrado", "hubiste cerrado", "hubo cerrado", "3"},
                    {"9","14", "En cuanto ___ de vuestro viaje, fuimos a visitaros.",   "hubiste vuelto",  "hubo vuelto",  "hubisteis vuelto", "3"},
                    {"9","15", "Mi madre ___ más tarde.",                               "telefoneo",      "telefoneará" ,      "telefoneé",   "2"},
                    {"9","15", "No ___ ir de viaje con mi amiga.",                      "podré" ,     "puedo",      "pude",             "1"},
                    {"9","16", "Para entonces la habrá ___.",                           "reparada" ,     "reparados",      "reparado",    "3"},
                    {"9","16", "¿Cuánto habré ___ después de un curso de 2 semanas?",   "aprendidos" ,     "aprendido",      "aprendidas", "2"},
                    {"9","17", "No sabíamos que hubieras ___ en Grecia.",               "estado" ,     "estados",      "estadas",            "1"},
                    {"9","17", "Probablemente, me hubiera ___ la visita a la India.",   "encantada" ,     "encantados",      "encantado","3"},
                    {"9","18", "Lucía quería que Juan ___ el carro.",                   "conducir",         "conducido",      "condujera",  "3"},
                    {"9","18", "Fue bueno que los estudiantes ___ la tarea.",           "hicieran",           "hacer",        "hago",            "1"},
                    {"9","19", "Nos llamarán cuando ___.",                              "haya llegado",     "hayan llegado",      "hayas llegado", "2"},
                    {"9","19", "No estoy seguro que te ___.",                           "hayas creído",    "haya creído",       "hayáis creído", "2"},
                    {"9","20", "Me alegro que ___ bien.",                               "estar",           "estoy",       "estés",              "3"},
                    {"9","20", "Preferimos que lo ___ por correo.",                     "mandéis",         "mandar",      "mando",                "1"},
                    {"9","21", "¿___ decirme la hora?",                                 "poder",           "puedo",       "podría",               "3"},
                    {"9","21", "Me ___ ir a Inglaterra.",                               "gustar",          "gustaría",       "gusto",             "2"},
                    {"9","22", "Creí que no ___ venir.",                                "habríais querido", "habría querido", "habrían querido",   "1"},
                    {"9","22", "Seguro que tú ___ traer al perro.",                     "habría podido", "habrían podido", "habrías podido",        "3"},
            },
            {
                    {}
            },
            {
                    {}
            }};

    /**
     * Handles a correct pick: shows the sentence in the success colour with the blank filled, then
     * records the answer through SaveNext. It must run while categoryId and rowIndex still point
     * at the answered row; the listeners move them only after the pause.
     */
    public void RightSelect(){
        TextView question_text = findViewById(R.id.question_text);
        question_text.setTextColor(getResources().getColor(R.color.yescolor));
        String s = question_text.getText().toString();
        // Column 6 holds the correct option as 1..3, and options start at column 3, hence the +2.
        // A row ending in "3" reads column 5. Hyphens are dropped from the option before it is
        // inserted.
        String answer = questionBank[categoryId][rowIndex][Integer.parseInt(questionBank[categoryId][rowIndex][6])+2].replace("-","");

        // A sentence that opens with the blank gets the answer capitalised. For example, "___ gato
        // bebe leche." with correct option 1, "el", becomes "El gato bebe leche.". An empty
        // sentence would make substring throw.
        if (s.substring(0,1).startsWith("_")){
           answer =   answer.substring(0,1).toUpperCase() + answer.substring(1);
        }

        // replace swaps every ___ in the text. The result is set as plain text, unlike in
        // ErrorSelect.
        s=  s.replace("___",answer);
        question_text.setText(s);
        SaveNext();

    }

    /**
     * Handles a wrong pick. It fills the blank as RightSelect does, but in the error colour and
     * with the correct answer in bold, then counts the error before recording.
     */
    public void ErrorSelect(){
        TextView question_text = findViewById(R.id.question_text);
        question_text.setTextColor(getResources().getColor(R.color.nocolor));
        String s = question_text.getText().toString();
        String answer = questionBank[categoryId][rowIndex][Integer.parseInt(questionBank[categoryId][rowIndex][6])+2].replace("-","");
        if (s.substring(0,1).startsWith("_")){
            answer =   answer.substring(0,1).toUpperCase() + answer.substring(1);
        }
        // Html.fromHtml parses the whole sentence, not only the added tags, so the sentence text
        // is also read as HTML.
        s=  s.replace("___", "<b>" + answer + "</b>");
        question_text.setText(Html.fromHtml(s));
        // errorFlag is set before SaveNext so the per-answer record is stored as an error.
        errorCount++;
        errorFlag = 1;
        SaveNext();

    }

    /**
     * Called from RightSelect and ErrorSelect before the listener's pause, so questionIndex is
     * still the position just answered. At position 19 it closes the run: single-category mode
     * stores its totals, and finishing("end") opens the result dialog.
     */
    public void SaveNext(){
        // In mixed and ungrouped modes (groupId < 1), every answer is written on its own through
        // add2 with count 1 and errorFlag. errorFlag is cleared after the write so the
        // next answer starts at 0.
        if(groupId<1) {
            try {
                zScoreModel zScoreModel = new zScoreModel(this, null);
                // The category number comes from column 0 of the answered row, so in mixed mode
                // each answer is filed under its own category. decat gives the label stored with
                // it.
                zScoreModel.add2(Integer.parseInt(questionBank[categoryId][rowIndex][0]), decat(Integer.parseInt(questionBank[categoryId][rowIndex][0])), 1, errorFlag);
                zScoreModel.close();
                errorFlag=0;
            } catch (Exception e) {
                Log.d("SQL!", "Error: " + e.getMessage());
            }
        }
        // questionBank[1].length is 20, so this fires on the twentieth answer whatever the size of
        // the current category, including 30-row categories.
        if (questionIndex==questionBank[1].length -1) {
            // The delayed runnable has not yet counted this answer, so quan is raised here to make
            // the stored and shown total 20. That runnable still adds one more when the pause
            // ends.
            quan++;
            // Single-category runs store one summary row, with quan answers and errorCount errors,
            // instead of one row per answer.
            if (groupId > 0) {
                try {
                    zScoreModel zScoreModel = new zScoreModel(this, null);
                    zScoreModel.add1(Integer.parseInt(questionBank[categoryId][rowIndex][0]), decat(Integer.parseInt(questionBank[categoryId][rowIndex][0]))
                            , quan, errorCount);
                    zScoreModel.close();
                } catch (Exception e) {
                    Log.d("SQL!", "Error: " + e.getMessage());
                }
            }
            // The dialog opens while the listener's two-second runnable is still pending. That
            // runnable moves questionIndex to 20, so it skips Update.
            finishing("end");
        }
    }

    /**
     * Colours the correct option in the success colour, whichever button was tapped. It is called
     * right after RightSelect or ErrorSelect, so the right choice stays marked through the pause.
     */
    public void RightSelectBtn(){

        TextView number1 = findViewById(R.id.Number1);
        TextView number2 = findViewById(R.id.Number2);
        TextView number3 = findViewById(R.id.Number3);


        // Column 6 is parsed for each of the three checks. A value outside 1..3 would colour no
        // option.
        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==1){
            number1.setTextColor(ContextCompat.getColor(this, R.color.yescolor));
        }

        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==2){
            number2.setTextColor(ContextCompat.getColor(this, R.color.yescolor));
        }

        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==3){
            number3.setTextColor(ContextCompat.getColor(this, R.color.yescolor));
        }
    }

    /**
     * Undoes the colours set by RightSelect, ErrorSelect and RightSelectBtn. The listeners call it
     * when the pause ends, before Update writes the next question's texts.
     */
    public void StandartSelect(){
        TextView question_text = findViewById(R.id.question_text);
        question_text.setTextColor(getResources().getColor(R.color.textcolor));
        TextView number1 = findViewById(R.id.Number1);
        TextView number2 = findViewById(R.id.Number2);
        TextView number3 = findViewById(R.id.Number3);
        number1.setTextColor(ContextCompat.getColor(this, R.color.myb_states));
        number2.setTextColor(ContextCompat.getColor(this, R.color.myb_states));
        number3.setTextColor(ContextCompat.getColor(this, R.color.myb_states));
    }

    /**
     * Loads the question at questionIndex into the views. It picks the category, maps
     * questionIndex through the shuffle to rowIndex, sizes the progress bar, and fills the
     * sentence, options and counters. Callers must keep questionIndex below 20, since gen20 has 20
     * entries.
     */
    public void Update(){

        if (groupId>0){
            categoryId = groupId;
        } else{
            // In mixed mode the category is read from column 0 of the first row of
            // categoryOrder[20 - left], which for the filled categories equals that index. At left
            // 1 this is skipped, and categoryId keeps the value from categoryOrder[18], which is 9
            // like categoryOrder[19].
            if (left>1){
                categoryId = Integer.parseInt(questionBank[categoryOrder[categoryOrder.length-left]][0][0]);
            }
        }
        // Categories under 25 rows use gen20 and the 30-row ones use gen30. For example,
        // questionIndex 3 in category 9 shows row gen30[3], which may be anything from 0 to 29.
        if (questionBank[categoryId].length<25)
            rowIndex = gen20[questionIndex];
        else
            rowIndex = gen30[questionIndex];
        LinearLayout progress = findViewById(R.id.progress);

        // The bar is made of two weighted, 100-pixel-high panes in sr1 and sr2. Mode -2 hides the
        // whole progress layout instead.
        if (groupId > -2) {
            LinearLayout sr1 = findViewById(R.id.sr1);
            LinearLayout sr2 = findViewById(R.id.sr2);
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, 100);
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, 100);
            // Uses integer maths, so quan*100/20 equals quan*5. After 5 answers params1 gets 75
            // and params2 gets 25; at quan 20 they would be 0 and 100.
            params1.weight = 100 - quan*100/questionBank[1].length;
            params2.weight = 100 - params1.weight;
            // sr1 takes the answered share from params2, and sr2 takes the remaining share from
            // params1.
            sr1.setLayoutParams(params2);
            sr2.setLayoutParams(params1);
        }
        else {
            progress.setVisibility(View.GONE);
        }
        TextView question_unit = findViewById(R.id.question_unit);
        // decat returns an empty string for categories without a label, which leaves the unit line
        // blank.
        question_unit.setText(decat(categoryId));

        TextView question_text = findViewById(R.id.question_text);
        question_text.setText(questionBank[categoryId][rowIndex][2]);

        TextView Number1 = findViewById(R.id.Number1);
        Number1.setText(questionBank[categoryId][rowIndex][3]);

        TextView Number2 = findViewById(R.id.Number2);
        Number2.setText(questionBank[categoryId][rowIndex][4]);

        TextView Number3 = findViewById(R.id.Number3);
        Number3.setText(questionBank[categoryId][rowIndex][5]);


        TextView Scr= findViewById(R.id.Scr);
        // Scr shows all answers counted so far, right or wrong; Err shows only the wrong ones.
        Scr.setText(""+quan);

        TextView Err = findViewById(R.id.Err);
        Err.setText(""+errorCount);

    }

    /**
     * quan, errorCount, questionIndex, left and the shuffles are stored; onCreate reads them back
     * under the same keys, so a recreated run goes on where it was.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putInt("KEY_INT_VALUE_sc", quan);
        outState.putInt("KEY_INT_VALUE_er", errorCount);
        outState.putInt("KEY_INT_VALUE_qi", questionIndex);
        outState.putInt("KEY_INT_VALUE_left", left);
        // Integer[] is Serializable, so each shuffle goes into the Bundle whole and comes back
        // through a cast in onCreate.
        outState.putSerializable("KEY_gen20", gen20);
        outState.putSerializable("KEY_gen30", gen30);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Back ends the run through finishing("stop"), so a run with counted answers shows the result
     * dialog before closing. onCreate registers the same handler for Android 13 and later.
     */
    @Override
    public void onBackPressed(){

        finishing("stop");
    }

    /**
     * Ends the run. With no counted answer it just closes; otherwise it reads the results again
     * and shows ResDialog with the reason ("end" or "stop"), this run's answers and errors, and
     * the new and earlier totals.
     */
    public void finishing(String reason) {
        // On a fresh run quan stays 0 until the first pause ends, so backing out before then
        // closes without a dialog.
        if (quan < 1) {
            finish();
        } else {
            zScoreModel zScoreModel = new zScoreModel(this, "grammar");
            String[] newres = new String[] {"", "", "", "", ""};
            // Uses the same query as onCreate for the mode, so index 4 of oldRes and of newres
            // come from the same kind of result.
            if (groupId > -2)           newres = zScoreModel.getAllFormated1(groupId);
            else                        newres = zScoreModel.getAllFormated21();

            // Each total stays 0 when its field is null or not an integer, because
            // Integer.parseInt throws NumberFormatException in both cases and the catch blocks
            // ignore it.
            int nowtotal = 0, oldtotal = 0;
            try {
                oldtotal = Integer.parseInt(oldRes[4]);
            } catch (NumberFormatException e) {}
            try {
                nowtotal = Integer.parseInt(newres[4]);
            } catch (NumberFormatException e) {}

            // setCancelable(false) keeps back presses and outside taps from dismissing the dialog.
            ResDialog testDialog = new ResDialog(this, reason, quan, errorCount, nowtotal, oldtotal, groupId);
            testDialog.setCancelable(false);
            // The model is closed only after both parsed totals are taken from newres, and before
            // the dialog is shown.
            zScoreModel.close();
            testDialog.show();
        }
    }

    /**
     * Switches the root LinearLayout between horizontal and vertical and gives the two panes
     * matching weighted params. It is called once from onCreate and whenever the system delivers a
     * configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LinearLayout main = findViewById(R.id.main);
        TableLayout main_l1 = findViewById(R.id.main_l1);
        LinearLayout main_l2 = findViewById(R.id.main_l2);
        // Landscape puts the panes side by side by width with weights 0.5 : 0.7, about 42% : 58%.
        // Portrait stacks them by height with 0.7 : 0.5, the reverse split.
        TableLayout.LayoutParams landscapeParams1 = new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 0.5f);
        TableLayout.LayoutParams landscapeParams2 = new TableLayout.LayoutParams(0, TableLayout.LayoutParams.MATCH_PARENT, 0.7f);
        TableLayout.LayoutParams portraitParams1 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 0.7f);
        TableLayout.LayoutParams portraitParams2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, 0, 0.5f);
        // The orientation is read from the resources, not from newConfig, so the onCreate call
        // with null still picks the current orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            main.setOrientation(LinearLayout.HORIZONTAL);
            main_l1.setLayoutParams(landscapeParams1);
            main_l2.setLayoutParams(landscapeParams2);
        } else {
            main.setOrientation(LinearLayout.VERTICAL);
            main_l1.setLayoutParams(portraitParams1);
            main_l2.setLayoutParams(portraitParams2);
        }
    }

    /**
     * Maps a category number to its localized label from string resources; 8, 10, 11 and any other
     * number give an empty string. The label is shown in question_unit and stored with the number
     * through add1 and add2.
     */
    public String decat(int category)
    {
        switch (category)
        {
            case 1:
                return getText(R.string.pronouns1).toString();
            case 2:
                return  getText(R.string.articles1).toString();
            case 3:
                return  getText(R.string.time1).toString();
            case 4:
                return  getText(R.string.place1).toString();
            case 5:
                return  getText(R.string.comparative).toString();
            case 6:
                return  getText(R.string.questions1).toString();
            case 7:
                return  getText(R.string.conjugation).toString();
            case 9:
                return  getText(R.string.tenses).toString();
            default:
                return "";
        }
    }

    /**
     * Returns a random permutation of 0..len-1. Random draws are added until all len distinct
     * values are present; the set ignores duplicates, and LinkedHashSet keeps first-draw order.
     * For len 30 this takes about 120 draws on average; len 0 or below returns an empty set
     * without drawing.
     */
    public Set<Integer> mygen(int len)
    {
        Random r = new Random();
        Set<Integer> newset = new LinkedHashSet<>();
        while(newset.size() < len)
            newset.add(r.nextInt(len));
        return newset;
    }
    /**
     * A shuffle is built only when missing, or anew when force is 1. onCreate passes 0,
     * so each run shuffles once and a recreated one keeps its restored shuffles.
     */
    public void ReGen(int force)
    {
        // toArray(new Integer[0]) keeps the set's order and gives boxed arrays that
        // putSerializable can store.
        if ((gen20 == null) || (force == 1)) gen20 = mygen(20).toArray(new Integer[0]);
        if ((gen30 == null) || (force == 1)) gen30 = mygen(30).toArray(new Integer[0]);
    }

    /**
     * Builds the screen, restores a recreated run, reads the mode and the earlier results, makes
     * sure the shuffles exist, shows the current question, and wires up the three option buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_test);
        // On Android 13 and later, back goes through the OnBackInvokedDispatcher. onBackPressed is
        // registered there so back still ends the run through finishing.
        if (BuildCompat.isAtLeastT()) {
            this.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, this::onBackPressed);
        }
        // Ad loading is skipped when ads are disabled, and any exception it throws is only
        // printed, so the quiz still opens.
        try {
            if (!Choice.isAdsDisabled){
                Choice.adsLoad(Choice.adId, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Applies the orientation layout at start. Any exception from this call is ignored.
        try {
            this.onConfigurationChanged(null);
        } catch (Exception e) {}

        // A recreated activity restores the counters and shuffles saved by onSaveInstanceState; a
        // fresh start keeps questionIndex 0 and left 20. categoryId and rowIndex are not saved,
        // because Update derives them again from questionIndex, left and the shuffles.
        if(savedInstanceState != null)
        {
            quan = savedInstanceState.getInt("KEY_INT_VALUE_sc");
            errorCount = savedInstanceState.getInt("KEY_INT_VALUE_er");
            questionIndex = savedInstanceState.getInt("KEY_INT_VALUE_qi");
            left = savedInstanceState.getInt("KEY_INT_VALUE_left");
            gen20 = (Integer[]) savedInstanceState.getSerializable("KEY_gen20");
            gen30 = (Integer[]) savedInstanceState.getSerializable("KEY_gen30");
        }

        Intent intent =  getIntent();
        // Read after the restore on every creation, so the mode comes from the launching intent
        // each time, not from the Bundle.
        groupId = intent.getIntExtra("groups", -2);

        // Results as they stand at creation, kept in oldRes so finishing can compare its fresh
        // read against them.
        zScoreModel zScoreModel = new zScoreModel(this, "grammar");
        if (groupId > -2)           oldRes = zScoreModel.getAllFormated1(groupId);
        else                        { oldRes = zScoreModel.getAllFormated21() ;
            Log.e("ROMAN", ""+oldRes[0]+"/"+oldRes[1]+"/"+oldRes[2]+"/"+oldRes[3]+"/"+oldRes[4]);}
        zScoreModel.close();

        LinearLayout btnNumber1 = findViewById(R.id.N1);
        LinearLayout btnNumber2 = findViewById(R.id.N2);
        LinearLayout btnNumber3 = findViewById(R.id.N3);

        // Runs after the restore, so restored shuffles are kept and new ones are drawn only on a
        // fresh start.
        ReGen(0);

        // A run recreated after its 20th answer is already stored, so the screen just closes.
        if (questionIndex<questionBank[1].length)
            Update();
        else
            finish();

                // The three listeners differ only in the option number compared with column 6, so
                // a change to one must be repeated in the other two.
                btnNumber1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The pick is judged against the row on screen now, and RightSelect or
                        // ErrorSelect also records it through SaveNext before the pause.
                        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==1)
                        {
                            RightSelect();
                        }
                        else {
                            ErrorSelect();
                        }

                        // Runs after the fill, so the correct option is marked in both outcomes.
                        RightSelectBtn();

                        // All buttons are disabled for the pause, so a second tap cannot judge and
                        // record the same row again.
                        btnNumber1.setEnabled(false);
                        btnNumber2.setEnabled(false);
                        btnNumber3.setEnabled(false);

                        // Handler() binds to the Looper of the calling thread, which is the main
                        // thread in a click callback, so the runnable may update views after 2000
                        // ms.
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StandartSelect();
                                // && binds before ||, so in mode -2 the buttons always come back,
                                // and otherwise only while quan is below the current category's
                                // row count. For a 20-row category, quan is already 20 after the
                                // twentieth answer, so the buttons stay disabled.
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber1.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber2.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber3.setEnabled(true);
                                // Advanced only here, after the pause, so the feedback stays on
                                // the answered row for 2000 ms. questionIndex and left move
                                // together, which keeps 20 - left equal to questionIndex for
                                // categoryOrder.
                                questionIndex++;
                                quan++;
                                left--;

                                // After the twentieth answer questionIndex is 20 and Update is
                                // skipped; SaveNext has already called finishing by then.
                                if (questionIndex<questionBank[1].length)
                                    Update();
                            }
                        }, 2000);
                    }
                });

                // Same flow as the first listener, judged against option 2.
                btnNumber2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==2)
                        {
                            RightSelect();
                        }
                        else {
                            ErrorSelect();
                        }

                        RightSelectBtn();

                        btnNumber1.setEnabled(false);
                        btnNumber2.setEnabled(false);
                        btnNumber3.setEnabled(false);

                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StandartSelect();
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber1.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber2.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber3.setEnabled(true);
                                questionIndex++;
                                quan++;
                                left--;

                                if (questionIndex<questionBank[1].length)
                                    Update();
                            }
                        }, 2000);
                    }
                });

                // Same flow as the first listener, judged against option 3.
                btnNumber3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Integer.parseInt(questionBank[categoryId][rowIndex][6])==3)
                        {
                            RightSelect();
                        }
                        else {
                            ErrorSelect();
                        }

                        RightSelectBtn();

                        btnNumber1.setEnabled(false);
                        btnNumber2.setEnabled(false);
                        btnNumber3.setEnabled(false);

                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StandartSelect();

                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber1.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber2.setEnabled(true);
                                if (quan<questionBank[categoryId].length && groupId > -2 || groupId == -2) btnNumber3.setEnabled(true);
                                questionIndex++;
                                quan++;
                                left--;
                                if (questionIndex<questionBank[1].length)
                                    Update();
                            }
                        }, 2000);
                    }
                });
    }
}
