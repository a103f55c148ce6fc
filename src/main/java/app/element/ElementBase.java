/*
 * Abstract element holding a type code, an enabled flag and a config; subclasses refresh their
 * model and bind it to a view.
 */
package app.element;

import android.view.View;

import ui.model.ItemModels.ElementConfig;

public abstract class ElementBase {
    public int type;   //对应元素类型
    public boolean enabled;  //对应元素是否可操作
    public ElementConfig config; //对应元素配置信息

    public abstract void refresh();
    public abstract void bindView(View view);
    public boolean getEnabled(){
        return this.enabled;
    }
}
