/*
 * Empty interface; MusicDaoImpl implements it, but it declares no methods.
 */
package app.music.db;

public interface MusicSource {

}
