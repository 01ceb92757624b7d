/*
 * Marker interface that extends Component and declares no members of its own.
 */
package app.viewmodel2;

import app.camera.impl.Component;

public interface ActivityViewModel extends Component {
}
