/*
 * Builds a list row of nine positioned widget slots from an ElementListModel's element array.
 * createView wraps the model in an ElementListItem, whose create*View and get*LayoutParams hooks
 * turn slot i into a widget chosen by the element's type code and sized from its ElementConfig.
 * Each created widget is kept in the views array, so later updateModel calls rebind elements into
 * the same widgets instead of rebuilding them, and hide slots whose element is null. Clicks flow
 * back out through the model's element click listener, the per-config view click listeners, or the
 * switch and checkbox models' own listeners.
 */
package app.element;

import android.content.Context;
import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ui.model.ItemModels.CheckBoxModel;
import ui.model.ItemModels.ElementConfig;
import ui.model.ItemModels.ElementListModel;
import ui.model.ItemModels.ElementModel;
import ui.model.ItemModels.SwitchModel;
import ui.model.ItemModels.TextModel;

import uilib.components.QButton;
import uilib.components.QCheckBox;
import uilib.components.QIconFontView;
import uilib.components.QLoadingView;
import uilib.components.QProgressTextBarView;
import uilib.components.QRadioButton;
import uilib.components.QRatingBar;
import uilib.components.QSwitchCheckBox;
import uilib.components.QTextView;
import uilib.components.item.QAbsListRelativeItem;

/**
 * 元件的View构造工厂
 */
public class ElementViewFactory {
    /**
     * 创建一个元件的View
     * @param context 上下文
     * @param model 元件模型
     * @return null 如参数为null
     */
    public static View createView(Context context, ElementModel model){
        // A null model gives no view rather than an exception, so callers must handle a null
        // result.
        if( model == null ){
            return null;
        }
        // Only ElementListModel is supported; any other model type fails fast with its class name
        // in the message.
        if( !(model instanceof  ElementListModel) ){
            throw new RuntimeException("Need QElementItemModel:"+model.getClass().getName());
        }
        return new ElementListItem( context, (ElementListModel)model);
    }

    /** 元件列表项
     *
     */
    public static class ElementListItem extends QAbsListRelativeItem {

        /**
         * High bits OR-ed into every child view id; a per-type nibble and the 1-based slot number
         * fill the low bits, e.g. a text at slot 0 gets 0x60000000 | 0x1000 | 1 = 0x60001001.
         */
        private static final int VIEW_ID_MASK = 0x60000000;

        /**
         * Captured at construction; updateViews refuses to rebind a model whose view type differs
         * from this one.
         */
        public final int viewType;
        /**
         * One entry per layout slot 0..8, filled by the create*View hooks; an entry stays null
         * when its element is null or has a type code no case handles.
         */
        public View[] views;
        public ElementListItem(Context context, ElementListModel model){
            super( context, model );
            viewType = model.getViewType();
        }

        @Override
        public ImageView getIconView() {
            // Slot 0 counts as the icon only when its widget is an ImageView; otherwise no icon
            // view is reported.
            View v = views != null && views.length > 0 ? views[0] : null;
            if( v != null && (v instanceof ImageView) ){
                return (ImageView) v;
            }
            return null;
        }

        @Override
        public RelativeLayout.LayoutParams getIconLayoutParams() {
            ElementConfig ac = getActionAt(0,(ElementListModel) model);
            // No config, or a config width or height of 0, falls back to WRAP_CONTENT; e.g. width
            // 48 and height 0 gives 48 by WRAP_CONTENT, the same sizing buildParams applies to
            // other slots.
            int w = ac != null && ac.getWidth() != 0 ? ac.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = ac != null && ac.getHeight() != 0 ? ac.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            return new RelativeLayout.LayoutParams(w, h);
        }

        @Override
        public View createIconView() {
            // Each create hook stores its widget at the slot index and passes slot+1 as the
            // element id placed in the view id.
            views[0] = createItemView(0,1);
            return views[0];
        }

        @Override
        public RelativeLayout.LayoutParams getSecondLayoutParams() {
            return buildParams( 1 );
        }

        @Override
        public View createSecondView() {
            views[1] = createItemView(1,2);
            return views[1];
        }

        @Override
        public RelativeLayout.LayoutParams getThirdLayoutParams() {
            return buildParams( 2 );
        }

        @Override
        public View createThirdView() {
            views[2] = createItemView(2,3);
            return views[2];
        }

        @Override
        public RelativeLayout.LayoutParams getFourthLayoutParams() {
            return buildParams( 3 );
        }

        @Override
        public View createFourthView() {
            views[3] = createItemView(3,4);
            return views[3];
        }

        @Override
        public RelativeLayout.LayoutParams getFifthLayoutParams() {
            return buildParams( 4 );
        }

        @Override
        public View createFifthView() {
            views[4] = createItemView(4,5);
            return views[4];
        }

        @Override
        public RelativeLayout.LayoutParams getSixthLayoutParams() {
            return buildParams( 5 );
        }

        @Override
        public View createSixthView() {
            views[5] = createItemView(5,6);
            return views[5];
        }

        @Override
        public RelativeLayout.LayoutParams getSeventhLayoutParams() {
            ElementConfig ac = getActionAt(6,(ElementListModel) model);
            int w = ac != null && ac.getWidth() != 0 ? ac.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = ac != null && ac.getHeight() != 0 ? ac.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            // Slot 6 alone also gets a RelativeLayout verb rule from the config's align rule,
            // defaulting to CENTER_VERTICAL when there is no config or the rule is 0.
            int r = ac != null && ac.getAlignRule() != 0 ? ac.getAlignRule() : RelativeLayout.CENTER_VERTICAL;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            params.addRule(r);
            return params;
        }

        @Override
        public View createSeventhView() {
            views[6] = createItemView( 6,7);
            return views[6];
        }

        @Override
        public RelativeLayout.LayoutParams getEighthLayoutParams() {
            return buildParams( 7 );
        }

        @Override
        public View createEighthView() {
            views[7] = createItemView(7,8);
            return views[7];
        }

        @Override
        public RelativeLayout.LayoutParams getNinthLayoutParams() {
            return buildParams( 8 );
        }

        @Override
        public View createNinthView() {
            views[8] = createItemView(8,9);
            return views[8];
        }

        @Override
        public void updateModel(ElementModel elementModel) {
            // The cast requires an ElementListModel; rebinding goes through updateViews, which
            // reuses the widgets already created.
            updateViews((ElementListModel) elementModel);
        }

        @Override
        public void initLayout(Context context) {
            // Allocated before the superclass layout step, because the create*View hooks write
            // into this array and would fail on a null array if called from there.
            views = new View[9];
            super.initLayout(context);
        }

        /** 把位置转换成点击回调使用的元素ID
         * @param layoutIndex 位置索引
         * @return 未知位置返回-1
         */
        public final int mapPositionToId( int layoutIndex ){
            // Slots 0 to 5 map to 1001..1006 and slot 6 maps to 1, so an enabled button in slot 7
            // or 8 reports -1 to the element click listener.
            switch(layoutIndex){
                case 0: return 1001;
                case 1: return 1002;
                case 2: return 1003;
                case 3: return 1004;
                case 4: return 1005;
                case 5: return 1006;
                case 6: return 1;
                default: return -1;
            }
        }
        /** 取上下文位置I的绑定动作
         * @param atIndex 数组0..8
         * @return 可能为NULL
         */
        public final ElementConfig getActionAt(int atIndex, ElementListModel model){
            // Throws if atIndex is outside the model's element array; an empty slot yields null,
            // which callers treat as default sizing or no listener.
            ElementBase element = model.getElements()[atIndex];
            return element != null ? element.config : null;
        }

        public final RelativeLayout.LayoutParams buildParams( int atIndex ){
            ElementConfig ac = getActionAt(atIndex,(ElementListModel) model);
            int w = ac != null && ac.getWidth() != 0 ? ac.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT;
            int h = ac != null && ac.getHeight() != 0? ac.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            return new RelativeLayout.LayoutParams(w, h);
        }

        /**
         * Builds the widget for one slot from its element's type code and enabled flag; position
         * indexes the element array and elementId fills the low bits of the view id. Returns null
         * for an empty slot or a type code outside 1..9.
         */
        public final View createItemView( final int position, int elementId ){
            ElementBase element = ((ElementListModel) model).getElements()[position];
            View view = null;
            if( element != null ) {
                // Types 1 and 4, and 5 inside its click handler, cast the element to ElementText,
                // ElementSwitch or ElementCheckBox, so an element's class must match its type code
                // or a ClassCastException follows.
                switch( element.type ) {
                    //是否需要配置点击事件
                    case 1:   //文本元素
                        QTextView lbl = new QTextView(getContext());
                        TextModel lblBind = ((ElementText)element).getAction();
                        lbl.setTextStyleByName(lblBind.getStyle());
                        lbl.setText(lblBind.getValue());
                        // The text is set once here from the model; later changes reach the widget
                        // through ElementText.bindView during updateViews.
                        lbl.setId(VIEW_ID_MASK | 0x1000 | elementId);
                        view = lbl;
                        break;
                    case 2:  //按键元素
                        QButton btn = new QButton(getContext());
                        btn.setId(VIEW_ID_MASK | 0x2000 | elementId);
                        // Disabled elements get no click listener, so taps on this widget raise no
                        // element callback from this code.
                        if( element.getEnabled() ){
                            btn.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The listener is read at click time, so one set on the model
                                    // after the widget was built is still used; a null listener
                                    // means the click is ignored.
                                    if( ((ElementListModel) model).getElementClickListener() != null ) {
                                        ((ElementListModel) model).getElementClickListener().onElementClick(model, mapPositionToId(position));
                                    }
                                }
                            } );
                        }
                        view = btn;
                        break;
                    case 3:   //图片元素
                        QIconFontView img = new QIconFontView(getContext());
                        img.setId(VIEW_ID_MASK | 0x3000 | elementId);
                        if( element.getEnabled() ){
                            img.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if( ((ElementListModel) model).getElementClickListener() != null ) {
                                        ((ElementListModel) model).getElementClickListener().onElementClick(model, mapPositionToId(position));
                                    }
                                }
                            } );
                        }
                        view = img;
                        break;
                    case 4:  //翻转元素
                        QSwitchCheckBox tog = new QSwitchCheckBox(getContext());
                        SwitchModel togBind = ((ElementSwitch)element).getAction();
                        tog.setId(VIEW_ID_MASK | 0x4000 | elementId);
                        // The switch starts in the model's state; its click handler below keeps
                        // model and widget in step.
                        tog.setChecked(togBind.getValue());
                        if( element.getEnabled() ){
                            tog.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The model value is updated from the widget before the
                                    // listener runs, so a listener reading the model sees the new
                                    // state.
                                    togBind.value = tog.isChecked();
                                    if( togBind.getListener() != null ) {
                                        togBind.getListener().onCheckedChanged(togBind, tog.isChecked());
                                    }
                                }
                            } );
                        }
                        view = tog;
                        break;
                    case 5:  //勾选元素
                        QCheckBox chk = new QCheckBox(getContext());
                        chk.setId(VIEW_ID_MASK | 0x5000 | elementId);
                        if( element.getEnabled() ){
                            chk.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Unlike the switch, the checkbox element is looked up from
                                    // the model at click time rather than captured when the widget
                                    // was built.
                                    CheckBoxModel chkBind = ((ElementCheckBox)((ElementListModel) model).getElements()[position]).getAction();
                                    chkBind.value = chk.isChecked();
                                    if( chkBind.getListener() != null ) {
                                        chkBind.getListener().onCheckedChanged(chkBind, chk.isChecked());
                                    }
                                }
                            } );
                        }
                        // 把父View的整个区域作为勾选框的触摸范围
                        chk.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                // Until the checkbox has a View parent the listener stays
                                // registered and tries again on the next pre-draw; returning true
                                // never holds up drawing.
                                if( chk.getParent() == null ){ return true; }
                                if( !(chk.getParent() instanceof View) ) { return true; }
                                View parentView = (View) chk.getParent();
                                // The touch area is the parent's full bounds as measured at this
                                // first successful pre-draw.
                                Rect rect = new Rect(0,0,parentView.getWidth(),parentView.getHeight());
                                TouchDelegate touchDelegate = new TouchDelegate(rect,chk);
                                parentView.setTouchDelegate(touchDelegate);
                                // Removing itself after the first install means the delegate is
                                // set once per widget, not on every frame.
                                chk.getViewTreeObserver().removeOnPreDrawListener(this);
                                return true;
                            }
                        });
                        view = chk;
                        break;
                    // From here the id nibble no longer equals the type code: progress uses
                    // 0x7000, radio 0x6000 and rating 0x8000.
                    case 6:   //进度元素
                        QProgressTextBarView prt = new QProgressTextBarView(getContext());
                        prt.setId(VIEW_ID_MASK | 0x7000 | elementId);
                        if( element.getEnabled() ){
                            prt.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if( ((ElementListModel) model).getElementClickListener() != null ) {
                                        ((ElementListModel) model).getElementClickListener().onElementClick(model, mapPositionToId(position));
                                    }
                                }
                            } );
                        }
                        view = prt;
                        break;
                    case 9:   //旋转图元素
                        // The spinner starts animating as soon as it is created, with no enabled
                        // check or click handling.
                        QLoadingView rotate = new QLoadingView(getContext(), 2);
                        rotate.setId(VIEW_ID_MASK | 0x9000 | elementId);
                        rotate.startLoading();
                        view = rotate;
                        break;
                    case 8:   //单选元素
                        QRadioButton rdo = new QRadioButton(getContext());
                        rdo.setId(VIEW_ID_MASK | 0x6000 | elementId);
                        if ( element.getEnabled() ){
                            rdo.setOnClickListener(new View.OnClickListener(){
                                @Override
                                public void onClick(View view) {
                                    if( ((ElementListModel) model).getElementClickListener() != null ) {
                                        ((ElementListModel) model).getElementClickListener().onElementClick(model, mapPositionToId(position));
                                    }
                                }
                            } );
                        }
                        view = rdo;
                        break;
                    case 7:   //评星元素
                        QRatingBar rating = new QRatingBar(getContext());
                        rating.setId(VIEW_ID_MASK | 0x8000 | elementId);
                        if( element.getEnabled() ){
                            rating.setOnClickListener( new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if( ((ElementListModel) model).getElementClickListener() != null ) {
                                        ((ElementListModel) model).getElementClickListener().onElementClick(model, mapPositionToId(position));
                                    }
                                }
                            } );
                        }
                        view = rating;
                        break;
                }
            }
            return view;
        }

        @Override
        public void onClick(View v) {
            ElementConfig ac;
            // Every slot whose config has a view click listener is notified on any row click,
            // receiving that slot's widget, which may be null; the superclass handler runs
            // afterwards.
            for(int i = 0; i < ((ElementListModel) model).getElements().length; i++){
                ac = getActionAt( i,(ElementListModel) model);
                if( ac != null && ac.getViewClickListener() != null ) {
                    ac.getViewClickListener().onViewClick(views[i]);
                }
            }
            super.onClick(v);
        }

        public void updateViews( ElementListModel model ){
            if( viewType != model.getViewType() ){
                return;
            } // If viewType changed, skip binding.
            ElementBase[] models = model.getElements();
            for( int i = 0; i < models.length; i++ ){
                ElementBase itemModel = models[i];
                // Elements past the end of the views array, or slots whose widget was never built,
                // are skipped.
                View v = views != null && views.length > i ? views[i] : null;
                // Non-null elements show and rebind their widget; null elements hide theirs with
                // INVISIBLE, which keeps its layout space, e.g. clearing slot 2 leaves a gap where
                // its widget was.
                if( itemModel != null ){
                    if( v!= null ){
                        v.setVisibility(View.VISIBLE);
                        itemModel.bindView( v );
                    }
                } else {
                    if( v != null ){ v.setVisibility(View.INVISIBLE); }
                }
            }
        }
    }
}
