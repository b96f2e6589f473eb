/*
 * Builds a statement node from a decorated QName child, an Expr child and a location annotation.
 * Children are kept unevaluated until first use. Attribute tables are static arrays shared by
 * every instance and indexed by ids from Init, and initProductionAttributeDefinitions fills the
 * unparse slot, so it must run before unparse is demanded. Every other attribute comes through
 * evalForward, which hands both children to a PlocalValueDef, and getChildDecSite points each
 * child back at its place in that forward. Prodleton rebuilds instances from ASTs, and Factory
 * builds them from child and annotation arrays.
 */
package silver.compiler.modification.collection;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
import common.Node;
import common.NodeFactory;
import common.OriginContext;
import common.Reflection;
import common.TypeRep;

import silver.compiler.definition.core.NExpr;
import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.compiler.definition.core.PlocalValueDef;
import silver.compiler.definition.core.TSemi_t;
import silver.core.Isilver_core_Semigroup_String;
import silver.core.NAST;
import silver.core.NOriginInfo;

/**
 * Production node for "val := e;", which sets the base value of a collection local. It forwards to a plain
 * local value definition and keeps its own unparse so the append syntax survives printing.
 */
public final class PbaseCollectionValueDef extends NProductionStmt {
  /**
   * Child indices; the same numbers index the constructor children, getChild and every per-child
   * attribute table below.
   */
  public static final int i_val = 0;
  public static final int i_e = 1;
  /**
   * Child type names in child order; the val entry is null and only e names a nonterminal.
   */
  public static final String[] childTypes = {null, "silver:compiler:definition:core:Expr"};

  /**
   * Local-attribute count taken from Init; it sizes every local-attribute table here.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_modification_collection_baseCollectionValueDef;
  public static final String[] occurs_local = new String[num_local_attrs];
  
  //Forward inh
  public static final common.Lazy[] forwardInheritedAttributes = new common.Lazy[num_inh_attrs];
  
  /**
   * One slot per synthesized attribute; the only slot set in this class is unparse, by
   * initProductionAttributeDefinitions.
   */
  public static final common.Lazy[] synthesizedAttributes = new common.Lazy[num_syn_attrs];
  
  // Child inh
  public static final common.Lazy[][] childInheritedAttributes = new common.Lazy[2][];
  
  /**
   * Indexed first by child, then by one of that child's synthesized attributes, as the static
   * block sizes it.
   */
  public static final common.Lazy[][][] childTransInheritedAttributes = new common.Lazy[2][][];
  public static final common.Lazy[][] childTransDecSites = new common.Lazy[2][];

  // All local attributes, and a mapping from attr to their declaration site
  public static final common.Lazy[] localAttributes = new common.Lazy[num_local_attrs];
  public static final common.Lazy[] localDecSites = new common.Lazy[num_local_attrs];
  public static final boolean[] localIsForward = new boolean[num_local_attrs];
  public static final common.Lazy[][] localInheritedAttributes = new common.Lazy[num_local_attrs][];
  public static final common.Lazy[][][] localTransInheritedAttributes = new common.Lazy[num_local_attrs][][];
  public static final common.Lazy[][] localTransDecSites = new common.Lazy[num_local_attrs][];
  public static final int[] childInhContextTypeVars = new int[]{-1, -1};
  public static final int[] localInhContextTypeVars = new int[num_local_attrs];
  static {
    // val's tables are sized from QName and e's from NExpr: the inherited arrays by the child's
    // inherited count, the others by its synthesized count.
    childInheritedAttributes[i_val] = new common.Lazy[NQName.num_inh_attrs];
    childTransInheritedAttributes[i_val] = new common.Lazy[NQName.num_syn_attrs][];
    childTransDecSites[i_val] = new common.Lazy[NQName.num_syn_attrs];
    childInheritedAttributes[i_e] = new common.Lazy[NExpr.num_inh_attrs];
    childTransInheritedAttributes[i_e] = new common.Lazy[NExpr.num_syn_attrs][];
    childTransDecSites[i_e] = new common.Lazy[NExpr.num_syn_attrs];
  }

  
  
  /**
   * Held as Object so a child may stay an unevaluated thunk until a getter forces it.
   */
  private Object child_val;
  private Object child_e;
  
  public PbaseCollectionValueDef(final NOriginInfo origin, boolean isUniqueInvocation, final Object c_val, final Object c_e, final Object a_silver_core_location) {
    super(true, a_silver_core_location);
    
    
    
    // Children are stored as given, so building the node evaluates neither child.
    this.child_val = c_val;
    this.child_e = c_e;
  }
  
  /**
   * The shorter constructors only fill in defaults: a null origin and isUniqueInvocation false.
   */
  public PbaseCollectionValueDef(final NOriginInfo origin, final Object c_val, final Object c_e, final Object a_silver_core_location) {
    this(origin, false, c_val, c_e, a_silver_core_location);  }

  public PbaseCollectionValueDef(boolean isUniqueInvocation, final Object c_val, final Object c_e, final Object a_silver_core_location) {
    this(null, isUniqueInvocation, c_val, c_e, a_silver_core_location);  }

  public PbaseCollectionValueDef(final Object c_val, final Object c_e, final Object a_silver_core_location) {
    this(null, c_val, c_e, a_silver_core_location);  }

  public final DecoratedNode getChild_val() {
    // demand forces a thunk, and writing the result back caches it, so later calls skip
    // evaluation; the cast holds because val is a decorated QName.
    final DecoratedNode result = (DecoratedNode)common.Util.demand(child_val);
    child_val = result;
    return result;
  }

  public final NExpr getChild_e() {
    final NExpr result = (NExpr)common.Util.demand(child_e);
    child_e = result;
    return result;
  }

  /**
   * Forces the requested child; indices other than 0 and 1 give null rather than throwing.
   */
  public Object getChild(final int i) {
    switch (i) {

    case 0: return getChild_val();
    case 1: return getChild_e();
      default:
        return null;
    }
  }

  /**
   * Returns the stored child without forcing it, so it may still be a thunk.
   */
  public Object getChildLazy(final int i) {
    switch (i) {

    case 0: return child_val;
    case 1: return child_e;
      default:
        return null;
    }
  }

  public common.Lazy getChildDecSite(final int i) {
    switch (i) {
    // Each child's decoration site is the same-index child of the forward, matching evalForward,
    // which passes val as child 0 and e as child 1 to PlocalValueDef.
    case 0: return new common.Lazy() {
                public Object eval(common.DecoratedNode context) {
                  return context.forward().childDecorated(0);
                }
              };    case 1: return new common.Lazy() {
                public Object eval(common.DecoratedNode context) {
                  return context.forward().childDecorated(1);
                }
              };
      default:
        return null;
    }
  }

  public final int getNumberOfChildren() {
    return 2;
  }

  /**
   * These accessors index the static tables directly: an unset slot yields null, and an index past
   * the array length throws ArrayIndexOutOfBoundsException.
   */
  public common.Lazy getSynthesized(final int index) {
    return synthesizedAttributes[index];
  }

  public common.Lazy[] getLocalInheritedAttributes(final int prod) {
    return localInheritedAttributes[prod];
  }

  public common.Lazy[] getChildInheritedAttributes(final int child) {
    return childInheritedAttributes[child];
  }

  public common.Lazy[][] getLocalTransInheritedAttributes(final int prod) {
    return localTransInheritedAttributes[prod];
  }

  public common.Lazy[][] getChildTransInheritedAttributes(final int child) {
    return childTransInheritedAttributes[child];
  }

  public common.Lazy[] getLocalTransDecSites(final int prod) {
    return localTransDecSites[prod];
  }

  public common.Lazy[] getChildTransDecSites(final int child) {
    return childTransDecSites[child];
  }

  public Node evalUndecorate(final common.DecoratedNode context) {
    // Rebuilds the concrete production from the decorated children. The ":=" and ";" terminals get
    // a bogus location because no source position is kept for them, and only the whole statement
    // reuses the original location annotation.
    return new PvalContainsBase(false, common.Thunk.transformUndecorate(context.childDecoratedLazy(i_val)), new common.Thunk(new common.Thunk.Evaluable<Object>() {


      // Builds the ":=" terminal only when the rebuilt tree asks for it.
      public final Object eval() {

        return new TBaseContains_t((new common.StringCatter(":=")), silver.core.PbogusLoc.invoke(new common.OriginContext((context.getNode()), null)));
      }

      }
      ), common.Thunk.transformUndecorate(context.childDecoratedLazy(i_e)), new common.Thunk(new common.Thunk.Evaluable<Object>() {


      public final Object eval() {

        return new TSemi_t((new common.StringCatter(";")), silver.core.PbogusLoc.invoke(new common.OriginContext((context.getNode()), null)));
      }

      }
      ), new common.Thunk(new common.Thunk.Evaluable<Object>() {


      // getTermThatWasDecorated returns the undecorated node behind context, and its location
      // annotation is read.
      public final Object eval() {

        return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((context.getNode()), null), (context)))).getAnno_silver_core_location();
      }

      }
      ));
  }

  /**
   * Always true, so any attribute this production does not define is taken from evalForward's
   * result.
   */
  public boolean hasForward() {
    return true;
  }

  /**
   * Each argument is a thunk, so the children are not decorated here until the PlocalValueDef
   * demands them.
   */
  public Node evalForward(final common.DecoratedNode context) {
    return new PlocalValueDef(true, new common.Thunk(new common.Thunk.Evaluable<Object>() {


      public final Object eval() {

        // The val child is decorated in this node's context and passed on already decorated.
        return (context.createDecoratedChild(i_val));
      }

      }
      ), new common.Thunk(new common.Thunk.Evaluable<Object>() {


      public final Object eval() {

        // e is decorated here and wrapped in NExpr.DecorationSiteWrapper rather than passed as a
        // plain tree.
        return new NExpr.DecorationSiteWrapper((context.createDecoratedChild(i_e)));
      }

      }
      ), new common.Thunk(new common.Thunk.Evaluable<Object>() {


      public final Object eval() {

        // The forward gets the location of the statement that was decorated, so both report the
        // same position.
        return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new common.OriginContext((context.getNode()), null), (context)))).getAnno_silver_core_location();
      }

      }
      ));
  }

  public Lazy getForwardInheritedAttributes(int index) {
    return forwardInheritedAttributes[index];
  }

  public common.Lazy getLocal(final int index) {
    return localAttributes[index];
  }
  public common.Lazy getLocalDecSite(final int index) {
    return localDecSites[index];
  }

  public boolean getLocalIsForward(final int index) {
    return localIsForward[index];
  }

  /**
   * Both read the Init-sized tables; occurs_local entries are null unless filled elsewhere.
   */
  public final int getNumberOfLocalAttrs() {
      return num_local_attrs;
  }

  public final String getNameOfLocalAttr(final int index) {
    return occurs_local[index];
  }

  public String getName() {
    return "silver:compiler:modification:collection:baseCollectionValueDef";
  }

  /**
   * Forces both children and unifies each with its declared type; a failed unification throws
   * SilverInternalError, which is rethrown as a TraceException naming the child.
   */
  public final TypeRep getType() {
    try {
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(getChild_val()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }   } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'val' of production 'silver:compiler:modification:collection:baseCollectionValueDef'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("silver:compiler:definition:core:Expr"), Reflection.getType(getChild_e()))) {
        throw new common.exceptions.SilverInternalError("Unification failed.");
      }   } catch (common.exceptions.SilverException e) {
      throw new common.exceptions.TraceException("While constructing type of child 'e' of production 'silver:compiler:modification:collection:baseCollectionValueDef'", e);
    }
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  static void initProductionAttributeDefinitions() {
    // Unparse yields a tab, then val, " := ", e and ";", joined with lazy appends. For example,
    // val "x" and e "y" give "\tx := y;".
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new common.Lazy() {

    public final Object eval(final common.DecoratedNode context) {
      final common.OriginContext originCtx = context.originCtx;

    // Each append takes its right side as a thunk, so the inner concatenations run only when the
    // string is demanded.
    return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.getNode()), null), new Object[]{(new common.StringCatter("\t")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {


                public final Object eval() {

                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.getNode()), null), new Object[]{context.childDecoratedSynthesizedLazy(i_val, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {


                public final Object eval() {

                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.getNode()), null), new Object[]{(new common.StringCatter(" := ")), new common.Thunk<Object>(new common.Thunk.Evaluable<Object>() {


                public final Object eval() {

                // Innermost append: e's unparse followed by ";".
                return new Isilver_core_Semigroup_String().getMember_append().invoke(new common.OriginContext((context.getNode()), null), new Object[]{context.childDecoratedSynthesizedLazy(i_e, silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_Expr), (new common.StringCatter(";"))}, null);
              }
        })}, null);
            }
        })}, null);
              }
        })}, null);

    }
  };
  }

  /**
   * Rebuilds this production from a generic AST, checking the result type, the child count and the
   * annotation names before reifying anything.
   */
  public static final class Prodleton extends common.RTTIManager.Prodleton<PbaseCollectionValueDef> {
    public PbaseCollectionValueDef reify(final NAST origAST,final common.ConsCell rules,final common.TypeRep resultType,final NAST[] childASTs,final String[] annotationNames,final NAST[] annotationASTs) {
      // Annotation names and ASTs are paired by index, so the two arrays must be the same length.
      assert(annotationNames.length == annotationASTs.length);

      final Object[] children = new Object[2];

      final Object[] annotationValues = new Object[1];

      int ia_silver_core_location = 0;

      {
        // resultType may hold type variables; unification fails unless it can be made
        // ProductionStmt.
        final TypeRep givenType=new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
        if (!TypeRep.unify(resultType, givenType)) {
          throw new common.exceptions.SilverError("reify is constructing "+resultType.toString()+", but found "+givenType.toString()+" production silver:compiler:modification:collection:baseCollectionValueDef AST.");
        }
      }

      // Exactly two child ASTs are required; for example, three give "expected 2 child(ren), but
      // got 3."
      if (childASTs.length != 2) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:baseCollectionValueDef expected 2 child(ren), but got " + childASTs.length + ".");
      }

      final String[] expectedAnnotationNames = new String[] {"silver:core:location",};

      // Arrays.equals needs exactly the single name silver:core:location; an empty list or an
      // extra annotation fails.
      if (!java.util.Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new common.exceptions.SilverError("Production silver:compiler:modification:collection:baseCollectionValueDef expected " + common.Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + common.Util.namesToString(annotationNames, "none") + ".");
      }

      try {
        // val is reified against Decorated QName, matching childTypes order and getType.
        children[i_val] = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[i_val]);
      } catch(common.exceptions.SilverException e) {
        // A child failure is rethrown with the production, the child name, the arity and the
        // index, to show where reification broke.
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:baseCollectionValueDef", "val", 2, i_val, e);
      }
      try {
        children[i_e] = Reflection.reify(rules, new BaseTypeRep("silver:compiler:definition:core:Expr"), childASTs[i_e]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.ChildReifyTraceException("silver:compiler:modification:collection:baseCollectionValueDef", "e", 2, i_e, e);
      }
      try {
        annotationValues[0] = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch(common.exceptions.SilverException e) {
        throw new common.exceptions.AnnotationReifyTraceException("silver:compiler:modification:collection:baseCollectionValueDef", "silver:core:location", e);
      }
      // Built with the three-argument constructor, so origin is null and isUniqueInvocation is
      // false.
      return new PbaseCollectionValueDef(children[0], children[1], annotationValues[0]);
    
    }

    /**
     * counter walks the children and is then reset for the annotations; there is no length check,
     * so short arrays throw ArrayIndexOutOfBoundsException.
     */
    public PbaseCollectionValueDef constructDirect(Object[] children, Object[] annos) {
      int counter = 0;
      Object c_val = children[counter];
      counter++;
      Object c_e = children[counter];
      counter++;
      counter = 0;
      Object a_silver_core_location = annos[counter];
      counter++;
      return new PbaseCollectionValueDef(c_val, c_e, a_silver_core_location);
    }

    public String getName() {
      return "silver:compiler:modification:collection:baseCollectionValueDef";
    }

    public common.RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    public String getTypeUnparse() {
      // Signature text matching the child and result types checked in getType and reify.
      return "top::ProductionStmt ::= val::Decorated! QName e::Expr ";
    }

    public int getChildCount() {
      return 2;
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

    public common.Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }
  
  public common.RTTIManager.Prodleton<PbaseCollectionValueDef> getProdleton() {
    return prodleton;
  }

  /**
   * One Prodleton per production class, shared by every instance through getProdleton.
   */
  public static final common.RTTIManager.Prodleton<PbaseCollectionValueDef> prodleton = new Prodleton();

  public static final NodeFactory<NProductionStmt> factory = new Factory();
  
  public static final class Factory extends NodeFactory<NProductionStmt> {
    /**
     * originCtx is ignored, and children[0], children[1] and annotations[0] are taken by position.
     */
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      return new PbaseCollectionValueDef(children[0], children[1], annotations[0]);
    }

    public final AppTypeRep getType() {
   // Applies a two-argument function type with one named "location" parameter to Decorated QName,
   // Expr and Location, giving ProductionStmt.
   return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(2, new String[]{"location"}), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:compiler:definition:core:Expr")), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    public final String toString() {
      return "silver:compiler:modification:collection:baseCollectionValueDef";
    }
  }
}
