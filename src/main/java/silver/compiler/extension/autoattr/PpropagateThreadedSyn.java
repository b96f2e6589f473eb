/*
 * Represents a propagate statement for a threaded synthesized attribute in a production body, as a
 * node with four lazily evaluated children: two Boolean flags, an inherited attribute name as a
 * string, and a decorated QName for the synthesized attribute. It defines no attribute equations
 * of its own beyond an unparse string; evalForward rewrites it into a PthreadSynDcl built from the
 * children and two local attributes. Those locals read the enclosing production's signature from
 * the inherited frame to find the left-hand-side name and the children on which both attributes
 * occur. The attribute tables are static, shared by every instance and indexed by numbers from
 * Init. They stay empty until initProductionAttributeDefinitions fills them, so that must run
 * before any instance is decorated.
 */
package silver.compiler.extension.autoattr;

import common.AppTypeRep;
import common.BaseTypeRep;
import common.Decorable;
import common.DecoratedNode;
import common.DecoratedTypeRep;
import common.FunctionTypeRep;
import common.Lazy;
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
import common.exceptions.TraceException;

import java.util.Arrays;

import silver.compiler.definition.core.NProductionStmt;
import silver.compiler.definition.core.NQName;
import silver.core.NAST;
import silver.core.NOriginInfo;

public final class PpropagateThreadedSyn extends NProductionStmt {
  /**
   * Child positions used by getChild, getChildLazy and the context accessors; the same order is
   * required by the constructors, constructDirect and Factory.invoke.
   */
  public static final int i_isCol = 0;
  public static final int i_rev = 1;
  public static final int i_inh = 2;
  public static final int i_syn = 3;
  /**
   * One entry per child; all four are null here.
   */
  public static final String[] childTypes = {null, null, null, null};

  /**
   * Count of local attributes; it sizes every local table below, and the keys used in
   * initProductionAttributeDefinitions must fall below it.
   */
  public static final int num_local_attrs = Init.count_local__ON__silver_compiler_extension_autoattr_propagateThreadedSyn;

  /**
   * Names of local attributes by index, returned by getNameOfLocalAttr; nothing in this class
   * writes to it.
   */
  public static final String[] occurs_local = new String[num_local_attrs];

  /**
   * Equations for inherited attributes given to the forward; nothing in this class fills it, so
   * lookups return null unless other code sets slots.
   */
  public static final Lazy[] forwardInheritedAttributes = new Lazy[num_inh_attrs];

  /**
   * Synthesized equations keyed by attribute number; only the unparse slot is filled here, and
   * other slots return null from getSynthesized.
   */
  public static final Lazy[] synthesizedAttributes = new Lazy[num_syn_attrs];

  /**
   * Only slot 3, the syn child (a QName), gets a table; children 0 to 2 are Boolean or String
   * values and cannot be decorated, so their slots stay null.
   */
  public static final Lazy[][] childInheritedAttributes = new Lazy[4][];
  static { childInheritedAttributes[3] = new Lazy[NQName.num_inh_attrs]; }

  /**
   * Translation-attribute inherited equations for the syn child, one row per QName synthesized
   * attribute; the rows themselves are left null here.
   */
  public static final Lazy[][][] childTransInheritedAttributes = new Lazy[4][][];
  static { childTransInheritedAttributes[3] = new Lazy[NQName.num_syn_attrs][]; }

  /**
   * Decoration sites for translation attributes on the syn child, again sized only for slot 3.
   */
  public static final Lazy[][] childTransDecSites = new Lazy[4][];
  static { childTransDecSites[3] = new Lazy[NQName.num_syn_attrs]; }

  /**
   * Equations for this production's locals; slots for lhsName and occursChildren are filled in
   * initProductionAttributeDefinitions.
   */
  public static final Lazy[] localAttributes = new Lazy[PpropagateThreadedSyn.num_local_attrs];

  public static final Lazy[] localDecSites = new Lazy[num_local_attrs];

  /**
   * Every entry keeps Java's default of false, since nothing here sets it.
   */
  public static final boolean[] localIsForward = new boolean[PpropagateThreadedSyn.num_local_attrs];

  public static final Lazy[][] localInheritedAttributes = new Lazy[PpropagateThreadedSyn.num_local_attrs][];

  public static final Lazy[][][] localTransInheritedAttributes = new Lazy[PpropagateThreadedSyn.num_local_attrs][][];

  public static final Lazy[][] localTransDecSites = new Lazy[PpropagateThreadedSyn.num_local_attrs][];

  /**
   * -1 for each of the four children, meaning no child has an inherited-context type variable.
   */
  public static final int[] childInhContextTypeVars = new int[] {-1, -1, -1, -1};

  public static final int[] localInhContextTypeVars = new int[PpropagateThreadedSyn.num_local_attrs];

  private Object child_isCol;
  private Object child_rev;
  private Object child_inh;
  private Object child_syn;
  /**
   * Children are stored as given, possibly as unevaluated thunks; nothing is forced until an
   * accessor or the decoration context demands it. The origin and uniqueness arguments are not
   * stored, and the superclass always receives true.
   */
  public PpropagateThreadedSyn(final NOriginInfo origin, final boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
    super(true, a_silver_core_location);

    this.child_isCol = c_isCol;
    this.child_rev = c_rev;
    this.child_inh = c_inh;
    this.child_syn = c_syn;
  }

  public PpropagateThreadedSyn(final NOriginInfo origin, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
    // Convenience overloads fill in a false uniqueness flag and/or a null origin and delegate to
    // the full constructor.
    this(origin, false, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);

  }
  public PpropagateThreadedSyn(final boolean isUniqueInvocation, final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
    this((NOriginInfo) null, isUniqueInvocation, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);

  }
  public PpropagateThreadedSyn(final Object c_isCol, final Object c_rev, final Object c_inh, final Object c_syn, final Object a_silver_core_location) {
    this((NOriginInfo) null, c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);

  }

  // Access methods for children, in case clients don't care that they're lazy
  public final java.lang.Boolean getChild_isCol() {
    // Forces the child if it is still a thunk and writes the value back into the field, so later
    // calls return the cached value without re-evaluating. A child of the wrong type fails here
    // with a ClassCastException.
    final java.lang.Boolean result = (java.lang.Boolean  )Util.demand(child_isCol);
    child_isCol = result;
    return result;
  }
  public final java.lang.Boolean getChild_rev() {
    final java.lang.Boolean result = (java.lang.Boolean  )Util.demand(child_rev);
    child_rev = result;
    return result;
  }
  public final common.StringCatter getChild_inh() {
    // Same force-and-cache pattern; the inh child is the inherited attribute's name as a string.
    final common.StringCatter result = (common.StringCatter  )Util.demand(child_inh);
    child_inh = result;
    return result;
  }
  public final common.DecoratedNode getChild_syn() {
    // The syn child is already a DecoratedNode, which is why only this child has
    // inherited-attribute tables.
    final common.DecoratedNode result = (common.DecoratedNode  )Util.demand(child_syn);
    child_syn = result;
    return result;
  }

  // Ordinary access methods for children
  @Override
  public Object getChild(final int index) {
    // Forces the requested child through its typed getter, so the value is cached; any index
    // outside 0 to 3 yields null.
    Object result;
    switch(index) {
      case 0: result = getChild_isCol(); break;
      case 1: result = getChild_rev(); break;
      case 2: result = getChild_inh(); break;
      case 3: result = getChild_syn(); break;
      default: return null;
    }
    return result;
  }

  // Lazy-child access methods
  @Override
  public Object getChildLazy(final int index) {
    // Returns the stored child as is, possibly an unevaluated thunk, without forcing or caching
    // it; indexes outside 0 to 3 yield null.
    Object result;
    switch(index) {
      case 0: result = child_isCol; break;
      case 1: result = child_rev; break;
      case 2: result = child_inh; break;
      case 3: result = child_syn; break;
      default: return null;
    }
    return result;
  }

  // Getters for child decoration sites
  @Override
  public Lazy getChildDecSite(final int index) {
    // No child has a decoration site, so every index, including 0 to 3, returns null.
    Lazy result;
    switch(index) {
      default: return null;
    }
  }

  @Override
  public final int getNumberOfChildren() {
    return 4;
  }

  // Synthesized accessors
  @Override
  public Lazy getSynthesized(final int index) {
    // Direct array read: an index at or beyond the synthesized-attribute count throws, and an
    // unfilled slot returns null.
    return synthesizedAttributes[index];
  }

  // Inherited accessors
  @Override
  public Lazy[] getLocalInheritedAttributes(final int key) {
    // Each key selects the row for one local or child; a key whose row was never allocated returns
    // null, as do keys 0 to 2 for children.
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

  // For 'undecorate'
  @Override
  public common.Node evalUndecorate(final common.DecoratedNode context) {
    return new PpropagateOneAttr(false, Thunk.transformUndecorate(context.childDecoratedLazy(i_syn)), new Thunk<Object>(new Thunk.Evaluable<Object>() {
      

      public final Object eval() {
        return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
      }
    }));
  }

  @Override
  public boolean hasForward() {
    // Always true: the statement's meaning comes entirely from the node returned by evalForward.
    return true;
  }

  // Forward accessor
  @Override
  public common.Node evalForward(final common.DecoratedNode context) {
    // Builds the forward PthreadSynDcl from: the isCol child as is, the inh name as is, the syn
    // QName's name attribute, a list of Name nodes, and this statement's location. The rev child
    // only affects the list's order, and each thunk is evaluated only if the forward demands it.
    return new PthreadSynDcl(
      false,
      context.childAsIsLazy(i_isCol),
      context.childAsIsLazy(i_inh),
      context.childDecoratedSynthesizedLazy(i_syn, silver.compiler.definition.core.Init.silver_compiler_definition_core_name__ON__silver_compiler_definition_core_QName),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        

        public final Object eval() {
          // Maps a partially applied Pname over a list of strings, turning each string into a Name
          // that carries this statement's location.
          return ((((silver.core.Isilver_core_Functor_List)(new silver.core.Isilver_core_Functor_List())).getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
            

            public final Object eval() {
              // Supplies only the location at argument position 1, leaving the string argument to
              // be filled by map.
              return silver.compiler.definition.core.Pname.factory.invokePartial(new int[]{1}, new Object[]{new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
                }
              })});
            }
          }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
            

            public final Object eval() {
              // Appends two lists: first lhsName consed onto the selected children, then a
              // one-element list holding the final name.
              return ((NodeFactory) (((((silver.core.Isilver_core_Semigroup_a0_a1)(new silver.core.Isilver_core_Semigroup_a0_a1(new silver.core.Isilver_core_Alt_List()))).getMember_append())))).invoke(new OriginContext(context.getNode(), null), new Object[] { new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    

                    public final Object eval() {
                      // When rev is true the occursChildren list is reversed; otherwise it is used
                      // in signature order. Example: with lhsName "top" and children ["a","b"],
                      // rev false gives ["top","a","b"] and rev true gives ["top","b","a"].
                      return (((java.lang.Boolean  )context.childAsIs(i_rev)).booleanValue() ? (common.ConsCell)(silver.core.Preverse.invoke(new OriginContext(context.getNode(), null), context.localAsIsLazy(Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn))) : ((common.ConsCell  )context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)));
                    }
                  }));
                }
              }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                

                public final Object eval() {
                  return silver.core.Pcons.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                    

                    public final Object eval() {
                      // The final element is "forward" if the environment has any value
                      // declaration named forward, else lhsName again. Example: ["top","a","b"]
                      // becomes ["top","a","b","top"] without a forward, or
                      // ["top","a","b","forward"] with one.
                      return (!(silver.core.Pnull.invoke(new OriginContext(context.getNode(), null), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                        

                        public final Object eval() {
                          // Looks up "forward" in the env inherited by this ProductionStmt; the
                          // null test in the enclosing condition treats an empty result as no
                          // forward.
                          return silver.compiler.definition.env.PgetValueDcl.invoke(new OriginContext(context.getNode(), null), new common.StringCatter("forward"), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                        }
                      }))).booleanValue() ? (new common.StringCatter("forward")) : ((common.StringCatter  )context.localAsIs(Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn)));
                    }
                  }), (common.ConsCell) common.ConsCell.nil);
                }
              }) }, null);
            }
          }) }, null));
        }
      }),
      new Thunk<Object>(new Thunk.Evaluable<Object>() {
        

        public final Object eval() {
          // The location is taken from the undecorated term behind this context, not from a child.
          return ((silver.core.Alocation)(silver.core.PgetTermThatWasDecorated.invoke(new OriginContext(context.getNode(), null), context))).getAnno_silver_core_location();
        }
      })
    );
  }

  // Forward inherited accessors
  @Override
  public Lazy getForwardInheritedAttributes(final int index) {
    return forwardInheritedAttributes[index];
  }

  // Locals accessors
  @Override
  public Lazy getLocal(final int key) {
    // Direct array read keyed by local number; an unfilled slot yields null.
    return localAttributes[key];
  }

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
    return "silver:compiler:extension:autoattr:propagateThreadedSyn";
  }

  @Override
  public final TypeRep getType() {
    // Each check forces one child through its getter and unifies its runtime type with the
    // declared type. Any SilverException from forcing or unifying is wrapped in a TraceException
    // that names the child, so a type mismatch reports which child failed.
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_isCol()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'isCol' of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("Boolean"), Reflection.getType(this.getChild_rev()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'rev' of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      if (!TypeRep.unify(new BaseTypeRep("String"), Reflection.getType(this.getChild_inh()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'inh' of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    try {
      // The syn child must be a decorated QName, not a bare QName, matching the declared
      // signature.
      if (!TypeRep.unify(new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), Reflection.getType(this.getChild_syn()))) { throw new common.exceptions.SilverInternalError("Unification failed."); }
    } catch (common.exceptions.SilverException e) {
      throw new TraceException("While constructing type of child 'syn' of production 'silver:compiler:extension:autoattr:propagateThreadedSyn'", e);
    }
    // Always ProductionStmt; reached only after all four checks pass.
    return new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
  }

  /**
   * Installs the equations into the shared static tables; it replaces slot contents, so calling it
   * again only installs fresh equations.
   */
  static void initProductionAttributeDefinitions() {
    // Unparse is "propagate ", then the syn QName's own unparse, then ";". Example: syn unparsing
    // as "foo" yields "propagate foo;". The isCol, rev and inh children do not appear in the text.
    synthesizedAttributes[silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_ProductionStmt] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
    
        return (new StringCatter(new StringCatter("propagate "), new StringCatter(((common.StringCatter  )((((common.DecoratedNode)context.childDecorated(i_syn)).synthesized(silver.compiler.definition.core.Init.silver_langutil_unparse__ON__silver_compiler_definition_core_QName)))), new StringCatter(";"))));
      }
    };

    // lhsName: the name of the enclosing production's output element, reached through frame, then
    // signature, then outputElement, then elementName.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_141_2_lhsName__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Each intermediate value is decorated with this context and no extra inherited attributes
        // before its synthesized attribute is read; the frame must be supplied by the parent or
        // this throws when demanded.
        return ((Decorable)((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_outputElement__ON__silver_compiler_definition_env_NamedSignature)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
      }
    };

    // occursChildren: the names of the enclosing production's input children that pass the filter
    // below, kept in signature order.
    localAttributes[Init.silver_compiler_extension_autoattr_Threaded_sv_142_2_occursChildren__ON__silver_compiler_extension_autoattr_propagateThreadedSyn] = new Lazy() {
      public final Object eval(final DecoratedNode context) {
        final OriginContext originCtx = context.originCtx;
        // Maps a lambda that extracts elementName over the filtered input elements, producing a
        // list of strings.
        return ((((silver.core.Isilver_core_Functor_List)(new silver.core.Isilver_core_Functor_List())).getMember_map()).invoke(new OriginContext(context.getNode(), null), new Object[] { new NodeFactory<common.StringCatter>() {
          public final common.StringCatter invoke(final OriginContext originCtx, final Object[] lambda_97540_args, final Object[] annotations) {
    
            return (common.StringCatter  )((Decorable)Util.demandIndex(lambda_97540_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_elementName__ON__silver_compiler_definition_env_NamedSignatureElement);
          }

          public final AppTypeRep getType() {
            return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("String"));
          }

          public final String toString() {
            return "lambda at silver:compiler:extension:autoattr:Threaded.sv:144:6";
          }
        }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
          

          public final Object eval() {
            // The filter keeps an input element only when all four conditions hold, and the
            // conditions are tested left to right with short-circuiting.
            return silver.core.Pfilter.invoke(new OriginContext(context.getNode(), null), new NodeFactory<java.lang.Boolean>() {
              public final java.lang.Boolean invoke(final OriginContext originCtx, final Object[] lambda_97541_args, final Object[] annotations) {
    
                // The first test requires the child's type to be decorable in the current env.
                return ((java.lang.Boolean)(silver.compiler.definition.env.PisDecorable.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    // Reads the element's typerep after decorating it with this context.
                    return ((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement);
                  }
                }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt))) && !((java.lang.Boolean  )((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.type.Init.silver_compiler_definition_type_isUniqueDecorated__ON__silver_compiler_definition_type_Type)).booleanValue() && !(silver.core.Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    // The third test requires the inh attribute to occur on the child's type name;
                    // an empty occurs lookup drops the child.
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, context.childAsIsLazy(i_inh), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        return ((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }
                }))).booleanValue() && !(silver.core.Pnull.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                  

                  public final Object eval() {
                    // The fourth test requires the syn attribute, resolved to its full name
                    // through the QName's lookupAttribute, to occur on the same type name.
                    // Example: for children a::Expr and b::String where both attributes occur on
                    // Expr, only "a" survives.
                    return silver.compiler.definition.env.PgetOccursDcl.invoke(originCtx, new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        return ((common.DecoratedNode)((common.DecoratedNode)context.childDecorated(i_syn)).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_lookupAttribute__ON__silver_compiler_definition_core_QName)).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_fullName__ON__silver_compiler_definition_core_QNameLookup);
                      }
                    }), new Thunk<Object>(new Thunk.Evaluable<Object>() {
                      

                      public final Object eval() {
                        return ((Decorable)((Decorable)Util.demandIndex(lambda_97541_args, 0)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_type_typerep__ON__silver_compiler_definition_env_NamedSignatureElement)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_typeName__ON__silver_compiler_definition_type_Type);
                      }
                    }), context.contextInheritedLazy(silver.compiler.definition.core.Init.silver_compiler_definition_env_env__ON__silver_compiler_definition_core_ProductionStmt));
                  }
                }))).booleanValue());
              }

              public final AppTypeRep getType() {
                return new AppTypeRep(new AppTypeRep(new FunctionTypeRep(1, new String[]{}), new BaseTypeRep("silver:compiler:definition:env:NamedSignatureElement")), new BaseTypeRep("Boolean"));
              }

              public final String toString() {
                return "lambda at silver:compiler:extension:autoattr:Threaded.sv:146:8";
              }
            }, new Thunk<Object>(new Thunk.Evaluable<Object>() {
              

              public final Object eval() {
                // Supplies the signature's inputElements as the list to filter, in declaration
                // order.
                return ((Decorable)((Decorable)context.inherited(silver.compiler.definition.core.Init.silver_compiler_definition_core_frame__ON__silver_compiler_definition_core_ProductionStmt)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.core.Init.silver_compiler_definition_core_signature__ON__silver_compiler_definition_core_BlockContext)).decorate(context, (Lazy[])null, (Lazy[][])null, (Lazy[])null).synthesized(silver.compiler.definition.env.Init.silver_compiler_definition_env_inputElements__ON__silver_compiler_definition_env_NamedSignature);
              }
            }));
          }
        }) }, null));
      }
    };

  }

  /**
   * Runtime reflection support: rebuilds this production from AST values and reports its shape.
   */
  public static final class Prodleton extends RTTIManager.Prodleton<PpropagateThreadedSyn> {
    @Override
    public PpropagateThreadedSyn reify(final NAST origAST, final common.ConsCell rules, final TypeRep resultType, final NAST[] childASTs, final String[] annotationNames, final NAST[] annotationASTs) {
      // Java asserts run only with -ea; the real checks below throw SilverError regardless.
      assert annotationNames.length == annotationASTs.length;
      final int ia_silver_core_location = 0;
      final TypeRep givenType = new BaseTypeRep("silver:compiler:definition:core:ProductionStmt");
      // The requested result type must unify with ProductionStmt, otherwise reification stops
      // before any child is built.
      if (!TypeRep.unify(resultType, givenType)) {
        throw new SilverError("reify is constructing " + resultType.toString() + ", but found " + givenType.toString() + " production " + "silver:compiler:extension:autoattr:propagateThreadedSyn AST.");
      }
      // Exactly four child ASTs are required, in the order isCol, rev, inh, syn.
      if (childASTs.length != 4) {
        throw new SilverError("Production " + "silver:compiler:extension:autoattr:propagateThreadedSyn expected 4 child(ren), but got " + childASTs.length + ".");
      }
      final String[] expectedAnnotationNames = {"silver:core:location"};
      // The annotation names must equal exactly ["silver:core:location"], in order; extra, missing
      // or renamed annotations are rejected.
      if (!Arrays.equals(annotationNames, expectedAnnotationNames)) {
        throw new SilverError("Production " + "silver:compiler:extension:autoattr:propagateThreadedSyn expected " + Util.namesToString(expectedAnnotationNames, "no") + " annotation(s), but got " + Util.namesToString(annotationNames, "none") + ".");
      }
      Object c_isCol = null;
      try {
        // Each child is reified against its declared type. A failure is rethrown with the child's
        // name, the child count 4 and its index, so errors point to a specific position.
        c_isCol = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[0]);
      } catch(final SilverException reifyException) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "isCol", 4, 0, reifyException);
      }
      Object c_rev = null;
      try {
        c_rev = Reflection.reify(rules, new BaseTypeRep("Boolean"), childASTs[1]);
      } catch(final SilverException reifyException) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "rev", 4, 1, reifyException);
      }
      Object c_inh = null;
      try {
        c_inh = Reflection.reify(rules, new BaseTypeRep("String"), childASTs[2]);
      } catch(final SilverException reifyException) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "inh", 4, 2, reifyException);
      }
      Object c_syn = null;
      try {
        c_syn = Reflection.reify(rules, new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName")), childASTs[3]);
      } catch(final SilverException reifyException) {
        throw new ChildReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "syn", 4, 3, reifyException);
      }

      Object a_silver_core_location = null;
      try {
        // Index 0 is valid because the name check above guarantees exactly one annotation.
        a_silver_core_location = Reflection.reify(rules, new BaseTypeRep("silver:core:Location"), annotationASTs[0]);
      } catch (final SilverException e) {
        throw new AnnotationReifyTraceException("silver:compiler:extension:autoattr:propagateThreadedSyn", "silver:core:location", e);
      }
      // Uses the short constructor, so the rebuilt node has a null origin and a false uniqueness
      // flag.
      return new PpropagateThreadedSyn(c_isCol, c_rev, c_inh, c_syn, a_silver_core_location);
    }

    @Override
    public PpropagateThreadedSyn constructDirect(final Object[] children, final Object[] annos) {
      // Reads children positionally as isCol, rev, inh, syn and the single annotation as location;
      // there is no length check, so a shorter array throws ArrayIndexOutOfBoundsException.
      int i = 0;
      final Object tmp_child_isCol = children[i];
      i++;
      final Object tmp_child_rev = children[i];
      i++;
      final Object tmp_child_inh = children[i];
      i++;
      final Object tmp_child_syn = children[i];
      i++;

      i = 0;
      final Object annoin_silver_core_location = annos[i];
      i++;
      return new PpropagateThreadedSyn(tmp_child_isCol, tmp_child_rev, tmp_child_inh, tmp_child_syn, annoin_silver_core_location);
    }

    @Override
    public String getName() {
      return "silver:compiler:extension:autoattr:propagateThreadedSyn";
    }

    @Override
    public RTTIManager.Nonterminalton<NProductionStmt> getNonterminalton() {
      return NProductionStmt.nonterminalton;
    }

    @Override
    public String getTypeUnparse() {
      // Human-readable signature; the ! marks the syn child as a uniquely decorated QName.
      return "top::ProductionStmt ::= isCol::Boolean rev::Boolean inh::String syn::Decorated! QName ";
    }

    @Override
    public int getChildCount() {
      return 4;
    }

    @Override
    public int getAnnoCount() {
      return 1;
    }

    public String[] getOccursInh() {
      return occurs_inh;
    }

    @Override
    public String[] getChildTypes() {
      return childTypes;
    }

    @Override
    public Lazy[][] getChildInheritedAttributes() {
      return childInheritedAttributes;
    }
  }

  /**
   * One shared Prodleton instance serves every node of this production.
   */
  public static final RTTIManager.Prodleton<PpropagateThreadedSyn> prodleton = new Prodleton();
  @Override
  public RTTIManager.Prodleton<PpropagateThreadedSyn> getProdleton() {
    return prodleton;
  }

  /**
   * Function value for constructing this production from argument arrays; the origin context
   * passed to invoke is ignored.
   */
  public static final NodeFactory<NProductionStmt> factory = new Factory();

  public static final class Factory extends NodeFactory<NProductionStmt> {
    public final NProductionStmt invoke(final OriginContext originCtx, final Object[] children, final Object[] annotations) {
      // Same positional contract as constructDirect: children 0 to 3 and annotation 0, with no
      // type or length checks until the children are forced.
      return new PpropagateThreadedSyn(children[0], children[1], children[2], children[3], annotations[0]);
    }

    public final AppTypeRep getType() {
      // Describes a four-argument function with one named annotation, location, whose arguments
      // are Boolean, Boolean, String and decorated QName, plus a Location, and whose result is
      // ProductionStmt.
      return new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new AppTypeRep(new FunctionTypeRep(4, new String[]{"location"}), new BaseTypeRep("Boolean")), new BaseTypeRep("Boolean")), new BaseTypeRep("String")), new DecoratedTypeRep(new BaseTypeRep("silver:compiler:definition:core:QName"))), new BaseTypeRep("silver:core:Location")), new BaseTypeRep("silver:compiler:definition:core:ProductionStmt"));
    }

    public final String toString() {
      return "silver:compiler:extension:autoattr:propagateThreadedSyn";
    }
  }
}
