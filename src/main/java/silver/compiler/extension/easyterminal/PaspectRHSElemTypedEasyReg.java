/*
 * Builds and evaluates a tree node for an aspect right-hand-side element of the form name, '::'
 * and an easy-terminal reference, with each child held lazily until first demanded. Attribute
 * equations are kept in static tables that all instances share. The static block and
 * initProductionAttributeDefinitions fill these tables, and the getter overrides read them by
 * index. The node forwards to a PaspectRHSElemTyped whose type expression is built from the reg
 * child's typerep attribute. The node itself defines unparse, passes env to reg and adds reg's
 * errors. Prodleton and Factory rebuild instances from ASTs or positional arrays.
 */
package silver.compiler.extension.easyterminal;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.CollectionAttribute;
import common.ConsCell;
import common.DecoratedNode;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.RTTIManager;
import common.Reflection;
import common.StringCatter;
import common.Thunk;
import common.TypeRep;
import common.Util;
import common.exceptions.AnnotationReifyTraceException;
import common.exceptions.ChildReifyTraceException;
import common.exceptions.SilverError;
import common.exceptions.SilverException;
import common.exceptions.SilverInternalError;
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NAspectRHSElem;
import silver.compiler.definition.core.NName;
import silver.compiler.definition.core.PaspectRHSElemTyped;
import silver.compiler.definition.core.TColonColon_t;
import silver.compiler.definition.type.syntax.PtyperepTypeExpr;
import silver.core.Alocation;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;
import silver.core.PgetTermThatWasDecorated;
import silver.langutil.CAerrors;

public final class PaspectRHSElemTypedEasyReg extends NAspectRHSElem {
  /**
   * Child slot indices used by getChild, getChildLazy and the attribute tables; slot 1 holds the
   * '::' terminal.
   */
  public static final int i_id = 0;
  public static final int i__G_1 = 1;
  public static final int i_reg = 2;
  /**
   * Declared type names per child slot; the terminal slot at index 1 has no nonterminal type and
   * is left null.
   */
  public static final String[] childTypes = {"silver:compiler:definition:core:Name", null, "silver:compiler:extension:easyterminal:EasyTerminalRef"};
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_easyterminal_aspectRHSElemTypedEasyReg;
  /**
   * Names of local attributes, sized from the Init count and read back through getNameOfLocalAttr.
   */
  public static final String[] occurs_local = new String [num_local_attrs];
  
  
  /**
   * These tables belong to the class rather than an instance, so every node of this production
   * reads the same equations, indexed by attribute number.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy [NAspectRHSElem.num_inh_attrs];
  public static final Lazy[] synthesizedAttributes = new Lazy[NAspectRHSElem.num_syn_attrs];
  /**
   * Outer dimension 3 matches the child count; the inner arrays are allocated in the static block
   * below.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[3][];
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[3][][];
  public static final Lazy[][] childTransDecSites = new Lazy[3][];
  public static final Lazy[] localAttributes = new Lazy[num_local_attrs];
  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final Lazy[][] localInheritedAttributes = new Lazy[num_local_attrs][];
  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[num_local_attrs][][];
  public static final Lazy[][] localTransDecSites = new Lazy[num_local_attrs][];
  
  /**
   * One entry per child, each set to -1.
   */
  public static final int[] childInhContextTypeVars = {-1, -1, -1}; 
  public static final int[] localInhContextTypeVars = new int[num_local_attrs]; 
  
  static {
    // Only the id and reg children get inherited-attribute tables, sized by their own
    // nonterminal's attribute counts; the '::' slot stays null, so the per-child getters return
    // null for index 1.
    childInheritedAttributes[i_id] = new Lazy[NName.num_inh_attrs];
    childTransInheritedAttributes[i_id] = new Lazy[NName.num_syn_attrs][];
    childTransDecSites[i_id] = new Lazy[NName.num_syn_attrs];
    childInheritedAttributes[i_reg] = new Lazy[silver.compiler.extension.easyterminal.NEasyTerminalRef.num_inh_attrs];
    childTransInheritedAttributes[i_reg] = new Lazy[silver.compiler.extension.easyterminal.NEasyTerminalRef.num_syn_attrs][];
    childTransDecSites[i_reg] = new Lazy[silver.compiler.extension.easyterminal.NEasyTerminalRef.num_syn_attrs];
  }
  
  /**
   * Each child field starts as whatever was passed in, possibly an unevaluated thunk, and is
   * overwritten with the forced value by its getter.
   */
  private Object child_id;
  private Object child_colonColon;
  private Object child_reg;
  
  /**
   * Both the primary constructor and every convenience constructor below pass isUniqueInvocation
   * and the location annotation to the superclass.
   */
  public PaspectRHSElemTypedEasyReg(final NOriginInfo origin, final boolean isUniqueInvocation, final Object child_id, final Object child_colonColon, final Object child_reg, final Object anno_silver_core_location) {
    super(isUniqueInvocation, anno_silver_core_location);
    this.child_id = child_id;
    this.child_colonColon = child_colonColon;
    this.child_reg = child_reg;
    
  }
  
  /**
   * Defaults isUniqueInvocation to false.
   */
  public PaspectRHSElemTypedEasyReg(final NOriginInfo origin, final Object child_id, final Object child_colonColon, final Object child_reg, final Object anno_silver_core_location) {
    this(origin, false, child_id, child_colonColon, child_reg, anno_silver_core_location);
  }
  
  /**
   * Passes a null origin.
   */
  public PaspectRHSElemTypedEasyReg(final boolean isUniqueInvocation, final Object child_id, final Object child_colonColon, final Object child_reg, final Object anno_silver_core_location) {
    this(null, isUniqueInvocation, child_id, child_colonColon, child_reg, anno_silver_core_location);
  }
  
  /**
   * Passes a null origin and false for isUniqueInvocation.
   */
  public PaspectRHSElemTypedEasyReg(final Object child_id, final Object child_colonColon, final Object child_reg, final Object anno_silver_core_location) {
    this(null, child_id, child_colonColon, child_reg, anno_silver_core_location);
  }
  
  @SuppressWarnings("unchecked")
  public final NName getChild_id() {
    // Util.demand evaluates the stored child; writing the result back caches it, so later calls
    // and getChildLazy see the evaluated value instead of the thunk.
    final NName undecChild = (NName)Util.demand(child_id);
    child_id = undecChild;
    return undecChild;
  }
  
  @SuppressWarnings("unchecked")
  public final TColonColon_t getChild__G_1() {
    final TColonColon_t undecChild = (TColonColon_t)Util.demand(child_colonColon);
    child_colonColon = undecChild;
    return undecChild;
  }
  
  @SuppressWarnings("unchecked")
  public final NEasyTerminalRef getChild_reg() {
    final NEasyTerminalRef undecChild = (NEasyTerminalRef)Util.demand(child_reg);
    child_reg = undecChild;
    return undecChild;
  }
  
  @Override
  public Object getChild(final int index) {
    // Indices outside 0 to 2 yield null rather than throwing.
    return
    	index == i_id ? this.getChild_id() :
    	index == i__G_1 ? this.getChild__G_1() :
    	index == i_reg ? this.getChild_reg() :
    	null;
  }
  
  @Override
  public Object getChildLazy(final int index) {
    return
    	index == i_id ? this.child_id :
    	index == i__G_1 ? this.child_colonColon :
    	index == i_reg ? this.child_reg :
    	null;
  }
  
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so this returns null for every index.
    return
    null;
  }
  
  @Override
  public final int getNumberOfChildren() {
    return 3;
  }
  
  @Override
  public Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }
  
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    return localInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getChildInheritedAttributes(final int key) {
    return childInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getLocalTransInheritedAttributes(final int key) {
    return localTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[][] getChildTransInheritedAttributes(final int key) {
    return childTransInheritedAttributes[key];
  }
  
  @Override
  public Lazy[] getLocalTransDecSites(final int key) {
    return localTransDecSites[key];
  }
  
  @Override
  public Lazy[] getChildTransDecSites(final int key) {
    return childTransDecSites[key];
  }
  
  @Override
  public Node evalUndecorate(final DecoratedNode context) {
    // Rebuilds the node from undecorated copies of id and reg. The '::' terminal is reused exactly
    // as stored because it is not decorated.
    return new PaspectRHSElemTypedEasyReg(context.childUndecoratedLazy(i_id), child_colonColon, context.childUndecoratedLazy(i_reg), anno_silver_core_location);
  }
  
  @Override
  public boolean hasForward() {
    return true;
  }
  
  @Override
  public Node evalForward(final DecoratedNode context) {
    // Forward tree: id is undecorated through transformUndecorate, '::' is passed as is, and the
    // type expression and location are each wrapped in thunks. The forward therefore does not
    // demand them until something reads them.
    return new PaspectRHSElemTyped(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_id)), context.childAsIsLazy(i__G_1), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @SuppressWarnings("unchecked")
      public final Object eval() {
        // The type expression wraps the typerep synthesized by the decorated reg child, so reg
        // must receive its env for this to be computed.
        return new PtyperepTypeExpr(false, context.childDecoratedSynthesizedLazy(i_reg, Init.silver_compiler_definition_type_typerep__ON__silver_compiler_extension_easyterminal_EasyTerminalRef), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {
            // Uses the location annotation of the term that reg was decorated from.
            return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context.childDecoratedLazy(i_reg)))).getAnno_silver_core_location();
          }
        }));
      }
    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      @SuppressWarnings("unchecked")
      public final Object eval() {
        // The forward's location is this node's own location, recovered from the term that this
        // context decorated.
        return ((Alocation)Util.<Alocation>uncheckedCast(PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }
  
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }
  
  @Override
  public Lazy getLocal(final int key) {
    return localAttributes[key];
  }
  
  @Override
  public Lazy getLocalDecSite(final int key) {
    return localDecSites[key];
  }
  
  @Override
  public boolean getLocalIsForward(final int key) {
    return localIsForward[key];
  }
  
  @Override
  public final int getNumberOfLocalAttrs() {
    return num_local_attrs;
  }
  
  @Override
  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }
  
  @Override
  public String getName() {
    return "silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg";
  }
  
  @Override
  public final TypeRep getType() {
    // Each child is forced and unified with its expected base type; a failed unification or
    // SilverException is wrapped in a TraceException that names the child. Calling this forces all
    // three children.
    TypeRep t;
    try {
      t = Reflection.getType(this.getChild_id());
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Name"), t)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'id' of production 'silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg'", e);
    }
    
    try {
      t = Reflection.getType(this.getChild__G_1());
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), t)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child '_G_1' of production 'silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg'", e);
    }
    
    try {
      t = Reflection.getType(this.getChild_reg());
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:extension:easyterminal:EasyTerminalRef"), t)) {
        throw new SilverInternalError("Unification failed.");
      }
    } catch (final SilverException e) {
      throw new TraceException("While constructing type of child 'reg' of production 'silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg'", e);
    }
    
    // On success the node's type is always the fixed AspectRHSElem base type.
    return new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
  }
  
  
  static void initProductionAttributeDefinitions() {
    // unparse is id's unparse appended to " :: " plus reg's unparse. For example, an id of "x" and
    // a reg of "'foo'" give "x :: 'foo'"; the inner append is deferred in a thunk.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_AspectRHSElem] = new Lazy() {
      @SuppressWarnings("unchecked")
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{context.childDecoratedSynthesizedLazy(i_id, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Name), new Thunk<Object>(new Thunk.Evaluable<Object>() {
          @SuppressWarnings("unchecked")
          public final Object eval() {
            return new Isilver_core_Semigroup_String().getMember_append().invoke(new OriginContext(context.getNode(), null), new Object[]{new StringCatter(" :: "), context.childDecoratedSynthesizedLazy(i_reg, Init.silver_langutil_unparse__ON__silver_compiler_extension_easyterminal_EasyTerminalRef)}, null);
          }
        })}, null);
      }
    };
    
    
    // reg receives the same env that this node inherits as an AspectRHSElem.
    childInheritedAttributes[i_reg][silver.compiler.extension.easyterminal.Init.silver_compiler_definition_env_env__ON__silver_compiler_extension_easyterminal_EasyTerminalRef] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_AspectRHSElem);
      }
    };
    // errors is a collection attribute whose slot other code may have filled already. The CAerrors
    // is created only when the slot is still empty, so earlier pieces are kept and not
    // overwritten.
    if (synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] == null) {
      synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem] = new CAerrors(silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem);
    }
    ((CollectionAttribute)synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_errors__ON__silver_compiler_definition_core_AspectRHSElem]).addPiece(new Lazy() {
      public final Object eval(final DecoratedNode context) {
        OriginContext originCtx = context.originCtx;
        return context.childDecorated(i_reg).synthesized(silver.compiler.extension.easyterminal.Init.silver_langutil_errors__ON__silver_compiler_extension_easyterminal_EasyTerminalRef);
      }
    });
  }
  
  public static final RTTIManager.Prodleton<PaspectRHSElemTypedEasyReg> prodleton = new Prodleton();
  public static final class Prodleton extends RTTIManager.Prodleton<PaspectRHSElemTypedEasyReg> {
    /**
     * Rebuilds a node from an AST after checking that the result type unifies with AspectRHSElem.
     * It also checks that there are exactly three children and that the annotation list is exactly
     * silver:core:location. Each child is then reified against its expected type.
     */
    public  PaspectRHSElemTypedEasyReg reify(final NAST origAST, ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
       // This check only runs when Java assertions are enabled.
       assert(annotationNames.length == annotationASTs.length);
      // The only annotation, so its AST is at position 0 once the name check below has passed.
      int ia_silver_core_location = 0;
    
      TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem");
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg AST.");
      }
      if (childASTs.length != 3) {
        throw new SilverError("Production silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg expected 3 child(ren), but got " + childASTs.length + ".");
      }
      String[] expectedAnnotationNames = new String[] {"silver:core:location"};
      // Arrays.equals requires the same length and order, so a missing, extra or renamed
      // annotation is rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg expected " + Util.namesToString(expectedAnnotationNames,"no")+ " annotation(s), but got " + Util.namesToString(annotationNames,"none") + ".");
      }
        
      Object in_id = null;
      try {
        in_id = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Name"), childASTs[0]);
      } catch (SilverException e) {
        // The wrapping exception records the child name, the child count 3 and the failing index,
        // here 0.
        throw new ChildReifyTraceException("silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg", "id", 3, 0, e);
      }
      Object in_colonColon = null;
      try {
        in_colonColon = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:ColonColon_t"), childASTs[1]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg", "_G_1", 3, 1, e);
      }
      Object in_reg = null;
      try {
        in_reg = Reflection.reify(rules, new BaseTypeRep("silver:compiler:extension:easyterminal:EasyTerminalRef"), childASTs[2]);
      } catch (SilverException e) {
        throw new ChildReifyTraceException("silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg", "reg", 3, 2, e);
      }
      Object in_location = null;
      try {
         // The location AST is reified as silver:core:Location; a failure is reported under the
         // annotation's name rather than as a child.
         in_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[ia_silver_core_location]);
      } catch (SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg", "silver:core:location", e);
      }
      
      return new PaspectRHSElemTypedEasyReg(in_id, in_colonColon, in_reg, in_location);
    }
    public  PaspectRHSElemTypedEasyReg constructDirect(final Object[] children, final Object[] annotations) {
      // Reads the children and annotations by position without checking lengths, so arrays that
      // are too short throw ArrayIndexOutOfBoundsException.
      int counter = 0;
    
      Object in_id = children[counter];
      counter++;
      Object in_colonColon = children[counter];
      counter++;
      Object in_reg = children[counter];
      counter++;
      // The counter is reset because annotation positions are counted separately from child
      // positions.
      counter = 0;
      Object in_location = annotations[counter];
      counter++;
      return new PaspectRHSElemTypedEasyReg(in_id, in_colonColon, in_reg, in_location);
    }
    public String getName() {
      return "silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg";
    }
    public RTTIManager.Nonterminalton<NAspectRHSElem> getNonterminalton() {
      return NAspectRHSElem.nonterminalton;
    }
    public String getTypeUnparse() {
      // The signature as written in source, with the terminal shown as its literal '::'.
      return "top::AspectRHSElem ::= id::Name '::' reg::EasyTerminalRef ";
    }
    public int getChildCount() {
      return 3;
    }
    public int getAnnoCount() {
      return 1;
    }
    public String[] getOccursInh() {
      return occurs_inh;
    }
    public String[] getChildTypes() {
      return childTypes;
    }
    /**
     * Exposes the same shared static table that the node instances use.
     */
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  public RTTIManager.Prodleton<PaspectRHSElemTypedEasyReg> getProdleton() {
    return prodleton;
  }
  
  public static final NodeFactory<NAspectRHSElem> factory = new Factory();
  public static final class Factory extends NodeFactory<NAspectRHSElem> {
    public Factory() {}
    /**
     * Maps positions directly: children 0 to 2 become id, '::' and reg, and annotation 0 becomes
     * location.
     */
    public final NAspectRHSElem invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PaspectRHSElemTypedEasyReg(children[0], children[1], children[2], annotations[0]);
    }
    public final String toString() {
      return "silver:compiler:extension:easyterminal:aspectRHSElemTypedEasyReg";
    }
    public final AppTypeRep getType() {
      // Curried function type: a three-argument function with one named annotation, location, is
      // applied in order to Name, ColonColon_t, EasyTerminalRef and Location, with AspectRHSElem
      // as the result.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(3, new String[]{"location"}), new BaseTypeRep("silver:compiler:definition:core:Name")), new BaseTypeRep("silver:compiler:definition:core:ColonColon_t")), new BaseTypeRep("silver:compiler:extension:easyterminal:EasyTerminalRef")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:AspectRHSElem"));
    }
  }
  
}
